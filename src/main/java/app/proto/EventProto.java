package app.proto;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class EventProto extends ProtoMessage<EventProto, ProtoBuilder> {
    private static final EventProto DEFAULT_INSTANCE;

    static {
        EventProto defaultInstance = new EventProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(EventProto.class, defaultInstance);
    }

    public static EventProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new EventProto();
            case NEW_BUILDER:
                return new ProtoBuilder(8);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
