package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdc;

public abstract class AbstractCopyableMessage implements CopyableMessage {
    @Override
    public final zzdc getUnknownFields() {
        throw null;
    }

    @Override
    public final Object clone() {
        throw null;
    }

    @Override
    public final MessageParser getParserForType() {
        throw null;
    }

    @Override
    public final CopyableMessage copy() {
        throw null;
    }

    @Override
    public final MessageParser getDefaultInstanceForType() {
        throw null;
    }

    @Override
    public final void writeTo(ConfigWriter configWriter) {
        throw null;
    }


}
