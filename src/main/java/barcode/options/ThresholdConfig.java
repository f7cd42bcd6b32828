/*
 * Holds threshold settings: two float sequences, scales and offsets, and integer limits, two of
 * which have setters that also mark a bit in presenceBits. Both sequences start as
 * PackedFloatList.EMPTY, and the add methods replace a sequence through mutableCopy whenever it is
 * not mutable, then append to it. One default instance is registered when the class loads.
 */
package barcode.options;

import app.proto.FloatSequence;
import app.proto.MessageSchemaInfo;
import app.proto.PackedFloatList;
import app.proto.ProtoList;
import app.proto.ProtoMessage;
import app.proto.ProtoMessageOwner;

public final class ThresholdConfig extends ProtoMessage<ThresholdConfig, DetectorConfigBuilder> implements ProtoMessageOwner {
    private static final ThresholdConfig DEFAULT_INSTANCE;
    private FloatSequence offsets = PackedFloatList.EMPTY;
    /**
     * Bit 1 marks maxResults and bit 2 timeoutMillis, so setting both gives 3.
     */
    private int presenceBits;
    private FloatSequence scales = PackedFloatList.EMPTY;
    private int scoreLimit;
    private int scoreOffset;
    private int timeoutMillis;
    private int maxResults;

    static {
        ThresholdConfig defaultInstance = new ThresholdConfig();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ThresholdConfig.class, defaultInstance);
    }

    public ThresholdConfig() {
    }

    public static void addScale(ThresholdConfig thresholdConfig, float f) {
        FloatSequence floatList = thresholdConfig.scales;
        // A list whose mutable flag is false, such as the initial PackedFloatList.EMPTY, is
        // swapped for the result of mutableCopy before adding, so the append goes to the field's
        // new list and not the non-mutable one. The casts throw ClassCastException if scales holds
        // some other FloatSequence type.
        if (!((ProtoList) floatList).mutable) {
            thresholdConfig.scales = ProtoMessage.mutableCopy(floatList);
        }
        ((PackedFloatList) thresholdConfig.scales).addFloat(f);
    }

    public static void addOffset(ThresholdConfig thresholdConfig, float f) {
        FloatSequence floatList = thresholdConfig.offsets;
        // Follows the same copy-then-append rule as addScale, applied to offsets.
        if (!((ProtoList) floatList).mutable) {
            thresholdConfig.offsets = ProtoMessage.mutableCopy(floatList);
        }
        ((PackedFloatList) thresholdConfig.offsets).addFloat(f);
    }

    @Override // app.proto.ProtoMessage
    public final Object dynamicMethod(int i2, Object obj, Object obj2) {
        // Uses the same request code table: 1 gives the byte 1, 3 the schema info, 4 a new
        // instance, 5 a new builder and 6 the shared default; other codes give null.
        switch (i2 - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ThresholdConfig();
            case 4:
                return new DetectorConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DetectorConfigBuilder newBuilder() {
        // The builder type here is DetectorConfigBuilder, whose base is bound to ThresholdConfig,
        // and the cast fails if createBuilder yields anything else.
        return (DetectorConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ThresholdConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTimeoutMillis(ThresholdConfig thresholdConfig, int i2) {
        thresholdConfig.presenceBits |= 2;
        thresholdConfig.timeoutMillis = i2;
    }

    public static void setMaxResults(ThresholdConfig thresholdConfig, int i2) {
        thresholdConfig.presenceBits |= 1;
        thresholdConfig.maxResults = i2;
    }
}
