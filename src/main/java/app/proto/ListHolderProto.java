/*
 * Message type holding a header value, a repeated ListEntry list and a footer. One default
 * instance is created and registered with ProtoMessage when the class loads. dynamicMethod serves,
 * by code, schema info, new instances, a builder and that default.
 */
package app.proto;

public final class ListHolderProto extends ProtoMessage<ListHolderProto, ProtoBuilder> implements ProtoMessageOwner {
    private static final ListHolderProto DEFAULT_INSTANCE;

    static {
        ListHolderProto listHolderProto = new ListHolderProto();
        DEFAULT_INSTANCE = listHolderProto;
        ProtoMessage.registerDefaultInstance(ListHolderProto.class, listHolderProto);
    }

    private int bitField0;
    private ConfigValue header;
    /**
     * Every new instance starts with the shared ProtoArrayList.EMPTY list, not a list of its own.
     */
    private ProtoList<ListEntry> entries = (ProtoList<ListEntry>) (ProtoList) ProtoArrayList.EMPTY;
    private Footer footer;


    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ListEntry.class, "", ""};
                ListHolderProto listHolderProto = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(listHolderProto, "", objArr);
            case 3:
                return new ListHolderProto();
            case 4:
                // In ProtoBuilder, code 7 selects ListHolderProto's default instance.
                return new ProtoBuilder(7);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ListHolderProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
