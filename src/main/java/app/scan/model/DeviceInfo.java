package app.scan.model;

import app.proto.MessageBuilderBase;
import app.proto.ProtoMessage;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class DeviceInfo extends ProtoMessage<DeviceInfo, MessageBuilderBase> {
    private static final DeviceInfo DEFAULT_INSTANCE;

    static {
        DeviceInfo defaultInstance = new DeviceInfo();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(DeviceInfo.class, defaultInstance);
    }

    public static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfo();
            case NEW_BUILDER:
                return null;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
