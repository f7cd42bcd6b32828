package app.proto;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class EnvelopeExtras extends ProtoMessage<EnvelopeExtras, MessageBuilderBase> {
    private static final EnvelopeExtras DEFAULT_INSTANCE;

    static {
        EnvelopeExtras defaultInstance = new EnvelopeExtras();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(EnvelopeExtras.class, defaultInstance);
    }

    public static EnvelopeExtras getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new EnvelopeExtras();
            case NEW_BUILDER:
                return null;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
