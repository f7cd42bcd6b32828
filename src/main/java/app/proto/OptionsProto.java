package app.proto;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class OptionsProto extends ProtoMessage<OptionsProto, ProtoBuilder> {
    private static final OptionsProto DEFAULT_INSTANCE;

    static {
        OptionsProto defaultInstance = new OptionsProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(OptionsProto.class, defaultInstance);
    }

    public static OptionsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new OptionsProto();
            case NEW_BUILDER:
                return new ProtoBuilder(3);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
