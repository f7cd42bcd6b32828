package app.proto;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class LogProto extends ProtoMessage<LogProto, ProtoBuilder> {
    private static final LogProto DEFAULT_INSTANCE;

    static {
        LogProto defaultInstance = new LogProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(LogProto.class, defaultInstance);
    }

    public static LogProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new LogProto();
            case NEW_BUILDER:
                return new ProtoBuilder(9);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
