package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdc;

public interface MessageExtended extends ProtoMessageOwner {
    int getSerializedSize();

    void writeTo(ConfigWriter configWriter);

    zzdc getUnknownFields();

    MessageParser getParserForType();

    MessageParser getDefaultInstanceForType();
}
