package app.proto;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class ResultProto extends ProtoMessage<ResultProto, ProtoBuilder> {
    private static final ResultProto DEFAULT_INSTANCE;

    static {
        ResultProto defaultInstance = new ResultProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ResultProto.class, defaultInstance);
    }

    public static ResultProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new ResultProto();
            case NEW_BUILDER:
                return new ProtoBuilder(4);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
