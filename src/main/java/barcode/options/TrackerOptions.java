/*
 * Holds tracking options: two strings, two byte strings, four floats and a priority. The
 * constructor sets defaults, and one shared default instance is registered when the class loads.
 * Each of the two static setters checks a byte string for null, marks its bit in presenceBits and
 * stores it.
 */
package barcode.options;

import com.google.protobuf.ByteString;

import java.util.Objects;

import app.proto.MessageSchemaInfo;
import app.proto.ProtoMessage;
import app.proto.ProtoMessageOwner;

public final class TrackerOptions extends ProtoMessage<TrackerOptions, TrackerOptionsBuilder> implements ProtoMessageOwner {
    private static final TrackerOptions DEFAULT_INSTANCE;
    private float centerPoint;
    private float decayRate;
    private ByteString displayFormat;
    /**
     * Bit 2 marks format and bit 8 displayFormat, so setting both gives 10.
     */
    private int presenceBits;
    private String displayName;
    private float lowerBound;
    private float upperBound;
    private int priority;
    private ByteString format;
    private String label;

    static {
        TrackerOptions defaultInstance = new TrackerOptions();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(TrackerOptions.class, defaultInstance);
    }

    /**
     * Defaults are 0.25 for both bounds, 0.5 for centerPoint, 0.85 for decayRate and 1 for
     * priority, and both byte strings start as ByteString.EMPTY.
     */
    public TrackerOptions() {
        String str = "";
        this.label = str;
        this.format = ByteString.EMPTY;
        this.displayName = str;
        this.displayFormat = ByteString.EMPTY;
        this.lowerBound = 0.25f;
        this.upperBound = 0.25f;
        this.centerPoint = 0.5f;
        this.decayRate = 0.85f;
        this.priority = 1;
    }

    @Override // app.proto.ProtoMessage
    public final Object dynamicMethod(int i2, Object obj, Object obj2) {
        // Request code table: 1 gives the byte 1, 3 the schema info, 4 a fresh instance, 5 a fresh
        // builder and 6 the shared default; anything else gives null.
        switch (i2 - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new TrackerOptions();
            case 4:
                return new TrackerOptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static TrackerOptionsBuilder newBuilder() {
        return (TrackerOptionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TrackerOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFormat(TrackerOptions trackerOptions, ByteString format) {
        // Throws on null before touching the mask, so a failed call changes nothing.
        Objects.requireNonNull(format);
        trackerOptions.presenceBits |= 2;
        trackerOptions.format = format;
    }

    public static void setDisplayFormat(TrackerOptions trackerOptions, ByteString displayFormat) {
        // Uses the same null check and ordering as setFormat, with bit 8.
        Objects.requireNonNull(displayFormat);
        trackerOptions.presenceBits |= 8;
        trackerOptions.displayFormat = displayFormat;
    }
}
