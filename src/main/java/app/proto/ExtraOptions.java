package app.proto;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class ExtraOptions extends ProtoMessage<ExtraOptions, MessageBuilderBase> {
    private static final ExtraOptions DEFAULT_INSTANCE;

    static {
        ExtraOptions defaultInstance = new ExtraOptions();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ExtraOptions.class, defaultInstance);
    }

    public static ExtraOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new ExtraOptions();
            case NEW_BUILDER:
                return null;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
