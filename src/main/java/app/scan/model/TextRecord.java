/*
 * Pairs a text string with a list of TextEntry values as a ProtoMessage. It registers a shared
 * default instance and uses the same dynamicMethod action mapping as BarcodeInfo. Its schema
 * entries reference TextEntry.class, matching the element type of the entries list. It defines no
 * getters of its own.
 */
package app.scan.model;

import app.proto.MessageSchemaInfo;
import app.proto.ProtoArrayList;
import app.proto.ProtoList;
import app.proto.ProtoMessage;
import app.proto.ProtoMessageOwner;

public final class TextRecord extends ProtoMessage<TextRecord, ModelBuilder> implements ProtoMessageOwner {

    public static TextRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final TextRecord DEFAULT_INSTANCE;
    private ProtoList<TextEntry> entries;
    private String text;
    private int bitField;

    static {
        TextRecord defaultInstance = new TextRecord();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(TextRecord.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int action, Object first, Object second) {
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] params = new Object[4];
                params[0] = "";
                params[1] = "";
                params[2] = "";
                params[3] = TextEntry.class;
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", params);
            case 3:
                return new TextRecord();
            case 4:
                return new ModelBuilder(1);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public TextRecord() {
        this.text = "";
        // The cast through the raw ProtoList type lets the shared ProtoArrayList.EMPTY be stored
        // as a list of TextEntry. Because the list is shared, it must not be changed in place.
        this.entries = (ProtoList<TextEntry>) (ProtoList) ProtoArrayList.EMPTY;
    }
}
