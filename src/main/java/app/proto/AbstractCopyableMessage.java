/*
 * Abstract base for CopyableMessage types whose six methods are all final, so no subclass can
 * replace any of them.
 */
package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

/**
 * Each body is throw null, which raises a NullPointerException whenever the method is called.
 */
public abstract class AbstractCopyableMessage implements CopyableMessage {
    @Override
    public final ByteString getUnknownFields() {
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
    public final void writeTo(CodedOutputStream configWriter) {
        throw null;
    }


}
