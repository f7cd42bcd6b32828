package app.scan.model;

import app.proto.MessageBuilderBase;
import app.proto.ProtoMessage;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class DetectorOptions extends ProtoMessage<DetectorOptions, MessageBuilderBase> {
    private static final DetectorOptions DEFAULT_INSTANCE;

    static {
        DetectorOptions defaultInstance = new DetectorOptions();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(DetectorOptions.class, defaultInstance);
    }

    public static DetectorOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new DetectorOptions();
            case NEW_BUILDER:
                return null;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
