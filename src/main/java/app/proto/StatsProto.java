package app.proto;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class StatsProto extends ProtoMessage<StatsProto, ProtoBuilder> {
    private static final StatsProto DEFAULT_INSTANCE;

    static {
        StatsProto defaultInstance = new StatsProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(StatsProto.class, defaultInstance);
    }

    public static StatsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new StatsProto();
            case NEW_BUILDER:
                return new ProtoBuilder(6);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
