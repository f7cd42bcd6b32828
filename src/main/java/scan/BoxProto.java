package scan;

import app.proto.ProtoBuilder;
import app.proto.ProtoMessage;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class BoxProto extends ProtoMessage<BoxProto, ProtoBuilder> {
    private static final BoxProto DEFAULT_INSTANCE;

    static {
        BoxProto defaultInstance = new BoxProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(BoxProto.class, defaultInstance);
    }

    public static BoxProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new BoxProto();
            case NEW_BUILDER:
                return new ProtoBuilder(11);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
