/*
 * Message type with flags, two repeated lists, three option sub-messages and a cached
 * initialization byte. Its one default instance is registered with ProtoMessage when the class
 * loads. dynamicMethod reads or writes that cached byte, and otherwise returns schema info,
 * instances, a builder or the default.
 */
package app.proto;

public final class SettingsProto extends ProtoMessage<SettingsProto, OptionsBuilder> implements ProtoMessageOwner {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField0;
    private int flags;
    private ProtoList<SettingsItem> itemsList = (ProtoList<SettingsItem>) (ProtoList) ProtoArrayList.EMPTY;
    /**
     * Initialised from itemsList, so both lists start as the same shared ProtoArrayList.EMPTY
     * object.
     */
    private ProtoList<SessionCrypto> extraList = (ProtoList<SessionCrypto>) (ProtoList) itemsList;
    private PrimaryOptions firstItem;
    private ExtraOptions thirdItem;
    private SecondaryOptions secondItem;
    private int serializedVersion = 17;
    /**
     * Holds 2 until dynamicMethod first stores 0 or 1 here.
     */
    private byte memoizedIsInitialized = 2;
    private int unknownVersion;

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        ProtoMessage.registerDefaultInstance(SettingsProto.class, settingsProto);
    }


    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objArr = {"", "", FieldCheck.DEFAULT, "", SettingsItem.class, "", "", "", "", "", SessionCrypto.class, ""};
                SettingsProto settingsProto = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(settingsProto, "", objArr);
            case 3:
                return new SettingsProto();
            case 4:
                return new OptionsBuilder(2);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Codes other than 1, 3, 4, 5 and 6 land here. For example, dynamicMethod(2, null,
                // null) stores 0, while a non-null obj stores 1.
                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
