package app.proto;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class ConfigValue extends ProtoMessage<ConfigValue, MessageBuilderBase> {
    private static final ConfigValue DEFAULT_INSTANCE;

    static {
        ConfigValue defaultInstance = new ConfigValue();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ConfigValue.class, defaultInstance);
    }

    public static ConfigValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new ConfigValue();
            case NEW_BUILDER:
                return null;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
