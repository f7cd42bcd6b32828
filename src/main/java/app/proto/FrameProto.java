package app.proto;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class FrameProto extends ProtoMessage<FrameProto, ProtoBuilder> {
    private static final FrameProto DEFAULT_INSTANCE;

    static {
        FrameProto defaultInstance = new FrameProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(FrameProto.class, defaultInstance);
    }

    public static FrameProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new FrameProto();
            case NEW_BUILDER:
                return new ProtoBuilder(2);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
