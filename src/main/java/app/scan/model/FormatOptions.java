package app.scan.model;

import app.proto.MessageBuilderBase;
import app.proto.ProtoMessage;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class FormatOptions extends ProtoMessage<FormatOptions, MessageBuilderBase> {
    private static final FormatOptions DEFAULT_INSTANCE;

    static {
        FormatOptions defaultInstance = new FormatOptions();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(FormatOptions.class, defaultInstance);
    }

    public static FormatOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new FormatOptions();
            case NEW_BUILDER:
                return null;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
