/*
 * Holds a repeated list of threshold configurations. The list starts as the shared empty
 * ProtoArrayList. On each add, addThresholds swaps in a copy with more capacity if the current
 * list is not modifiable, then appends. One default instance is registered when the class loads.
 */
package barcode.options;

import app.proto.MessageSchemaInfo;
import app.proto.ProtoMessage;
import app.proto.ProtoMessageOwner;
import app.proto.ProtoArrayList;
import app.proto.ProtoList;

public final class ThresholdList extends ProtoMessage<ThresholdList, ThresholdListBuilder> implements ProtoMessageOwner {
    private static final ThresholdList DEFAULT_INSTANCE;
    /**
     * The unchecked double cast lets the shared untyped empty list serve as this typed field until
     * the first add.
     */
    private ProtoList<ThresholdConfig> thresholds = (ProtoList<ThresholdConfig>) (ProtoList) ProtoArrayList.EMPTY;

    static {
        ThresholdList defaultInstance = new ThresholdList();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ThresholdList.class, defaultInstance);
    }

    public ThresholdList() {
    }

    public static void addThresholds(ThresholdList thresholdList, ThresholdConfig thresholdConfig) {
        ProtoList<ThresholdConfig> list = thresholdList.thresholds;
        if (!list.isModifiable()) {
            // Sets the capacity for the copy: 10 when the list is empty, otherwise double the
            // size, so a list of 4 is copied with room for 8.
            int size = list.size();
            thresholdList.thresholds = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        thresholdList.thresholds.add(thresholdConfig);
    }

    @Override // app.proto.ProtoMessage
    public final Object dynamicMethod(int i2, Object obj, Object obj2) {
        // Uses the same code table as the other messages: 6 returns the shared default, while 2
        // and any unknown code return null.
        switch (i2 - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ThresholdConfig.class});
            case 3:
                return new ThresholdList();
            case 4:
                return new ThresholdListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ThresholdListBuilder newBuilder() {
        return (ThresholdListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ThresholdList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
