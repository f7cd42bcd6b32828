package app.proto;

/**
 * A message of the bundled protobuf-lite schema. The first commit keeps none of its fields.
 */
public final class ImageProto extends ProtoMessage<ImageProto, ProtoBuilder> {
    private static final ImageProto DEFAULT_INSTANCE;

    static {
        ImageProto defaultInstance = new ImageProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ImageProto.class, defaultInstance);
    }

    public static ImageProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new ImageProto();
            case NEW_BUILDER:
                return new ProtoBuilder(1);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
