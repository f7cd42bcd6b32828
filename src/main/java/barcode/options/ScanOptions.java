/*
 * Holds scan settings as a message: numeric limits, sizes and rates, format bytes, a float
 * sequence, a model name and spec, and a nested threshold list. The constructor fills in non-zero
 * defaults, and one shared default instance is registered when the class loads. Static setters
 * assign a field and set its bit in presenceBits.
 */
package barcode.options;

import com.google.protobuf.ByteString;

import java.util.Objects;

import app.proto.EmbeddedMessage;
import app.proto.FloatSequence;
import app.proto.MessageSchemaInfo;
import app.proto.PackedFloatList;
import app.proto.ProtoMessage;
import app.proto.ProtoMessageOwner;

public final class ScanOptions extends ProtoMessage<ScanOptions, ScanOptionsBuilder> implements ProtoMessageOwner {
    private static final ScanOptions DEFAULT_INSTANCE;
    private int batchSize;
    private int depth;
    private ByteString formats;
    private FloatSequence ratios;
    private int rotation;
    private int inputWidth;
    private int stride;
    /**
     * Bit 2 marks formats and bit 32 the threshold list, so calling both setters gives 34.
     */
    private int presenceBits;
    private float minConfidence;
    private float minSizeRatio;
    private ThresholdList thresholdList;
    private String modelName;
    private EmbeddedMessage modelSpec;

    static {
        ScanOptions defaultInstance = new ScanOptions();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ScanOptions.class, defaultInstance);
    }

    /**
     * These defaults apply to every new instance, the shared default included: batchSize 10,
     * minConfidence 0.5, minSizeRatio 0.05, rotation 1, inputWidth 320, stride 4 and depth 2.
     */
    public ScanOptions() {
        String str = "";
        this.modelName = str;
        this.formats = ByteString.EMPTY;
        this.batchSize = 10;
        this.minConfidence = 0.5f;
        this.minSizeRatio = 0.05f;
        this.ratios = PackedFloatList.EMPTY;
        this.rotation = 1;
        this.inputWidth = 320;
        this.stride = 4;
        this.depth = 2;
    }

    @Override // app.proto.ProtoMessage
    public final Object dynamicMethod(int i2, Object obj, Object obj2) {
        // Uses the same code table as the other messages here: 1 gives the byte 1, 3 the schema
        // info, 4 a new instance, 5 a new builder and 6 the shared default; anything else gives
        // null.
        switch (i2 - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new ScanOptions();
            case 4:
                return new ScanOptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ScanOptionsBuilder newBuilder() {
        return (ScanOptionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ScanOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setThresholdList(ScanOptions scanOptions, ThresholdList thresholdList) {
        scanOptions.thresholdList = thresholdList;
        scanOptions.presenceBits |= 32;
    }

    public static void setFormats(ScanOptions scanOptions, ByteString formats) {
        // Throws on null before the mask bit is set, so a failed call leaves the instance as it
        // was.
        Objects.requireNonNull(formats);
        scanOptions.presenceBits |= 2;
        scanOptions.formats = formats;
    }
}
