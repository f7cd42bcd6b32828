/*
 * Holds a detector configuration message with two optional nested parts, scan settings and
 * tracking options, and records which ones were set in a bit mask. One shared default instance is
 * made and registered when the class loads. Static setters write into a given instance, and
 * dynamicMethod answers the base class's numbered requests.
 */
package barcode.options;

import androidx.annotation.RecentlyNonNull;

import java.util.Objects;

import app.proto.MessageSchemaInfo;
import app.proto.ProtoMessage;
import app.proto.ProtoMessageOwner;

public final class DetectorConfig extends ProtoMessage<DetectorConfig, DetectorConfigBuilderLegacy> implements ProtoMessageOwner {
    private static final DetectorConfig DEFAULT_INSTANCE;
    /**
     * Bit 1 is set once settings is assigned and bit 2 once tracking is, so setting both gives 3.
     */
    private int presenceBits;
    private ScanOptions settings;
    private TrackerOptions tracking;

    static {
        DetectorConfig defaultInstance = new DetectorConfig();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(DetectorConfig.class, defaultInstance);
    }

    public DetectorConfig() {
    }

    @Override // app.proto.ProtoMessage
    @RecentlyNonNull
    public final Object dynamicMethod(int i2, @RecentlyNonNull Object obj, @RecentlyNonNull Object obj2) {
        // Shifts the request code down by one: code 1 yields the byte 1, 3 the schema info, 4 a
        // fresh instance, 5 a fresh builder and 6 the shared default; any other code, 2 included,
        // yields null.
        switch (i2 - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new DetectorConfig();
            case 4:
                return new DetectorConfigBuilderLegacy(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DetectorConfigBuilderLegacy newBuilder() {
        return (DetectorConfigBuilderLegacy) DEFAULT_INSTANCE.createBuilder();
    }

    public static DetectorConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setSettings(DetectorConfig detectorConfig, ScanOptions scanOptions) {
        // A null argument throws here, before the field or the mask changes.
        Objects.requireNonNull(scanOptions);
        detectorConfig.settings = scanOptions;
        detectorConfig.presenceBits |= 1;
    }

    public static void setTracking(DetectorConfig detectorConfig, TrackerOptions trackerOptions) {
        Objects.requireNonNull(trackerOptions);
        detectorConfig.tracking = trackerOptions;
        detectorConfig.presenceBits |= 2;
    }
}
