/*
 * Message type with a presence bit field, a boolean and a nested payload. Its one shared default
 * instance is built and registered with ProtoMessage when the class loads. dynamicMethod returns,
 * by code, the byte 1, schema info, a new instance, a builder or that default.
 */
package app.proto;

public final class FlagProto extends ProtoMessage<FlagProto, ProtoBuilder> implements ProtoMessageOwner {
    private int bitField0;
    private boolean enabled;
    private FlagPayload payload;

    private static final FlagProto DEFAULT_INSTANCE;

    static {
        FlagProto flagProto = new FlagProto();
        DEFAULT_INSTANCE = flagProto;
        ProtoMessage.registerDefaultInstance(FlagProto.class, flagProto);
    }

    public static FlagProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", "", ""};
                FlagProto flagProto = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(flagProto, "", objArr);
            case 3:
                return new FlagProto();
            case 4:
                // Code 0 matches none of ProtoBuilder's listed codes, so its chain ends on
                // FlagProto's default.
                return new ProtoBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
