package scan;

import app.proto.ProtoBuilder;
import app.proto.ProtoMessage;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class PointProto extends ProtoMessage<PointProto, ProtoBuilder> {
    private static final PointProto DEFAULT_INSTANCE;

    static {
        PointProto defaultInstance = new PointProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(PointProto.class, defaultInstance);
    }

    public static PointProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new PointProto();
            case NEW_BUILDER:
                return new ProtoBuilder(10);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
