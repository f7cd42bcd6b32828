/*
 * Holds the scan configuration. It groups nested option messages, a result, barcode info, two
 * lists of ScanItem, raw bytes, strings, mode and status ints, and a bit field whose single bits
 * the has methods test. It registers one shared default instance and answers the message machinery
 * through dynamicMethod. It also keeps a memoized initialization byte that dynamicMethod both
 * reports and records. Nested-message getters return a default instance instead of null. setItem
 * writes into the item list, copying it first when the list cannot be changed in place.
 */
package app.scan.model;

import com.google.protobuf.ByteString;

import java.util.List;
import java.util.Objects;

import app.proto.BoundingBox;
import app.proto.MessageSchemaInfo;
import app.proto.ProtoArrayList;
import app.proto.ProtoIntArrayList;
import app.proto.ProtoIntList;
import app.proto.ProtoList;
import app.proto.ProtoMessage;
import app.proto.ProtoMessageOwner;

public final class ScanConfig extends ProtoMessage<ScanConfig, ScanConfigBuilder> implements ProtoMessageOwner {

    public ScanResult getResult() {
        return result == null ? ScanResult.newDefaultInstance() : result;
    }

    public BarcodeInfo getInfo() {
        return info == null ? BarcodeInfo.newDefaultInstance() : info;
    }

    public static void setItem(ScanConfig config, int value, ScanItem item) {
        // This check runs before any copy, so a null item throws and leaves the list as it was.
        Objects.requireNonNull(item);
        ProtoList<ScanItem> currentItems = config.items;
        if (!currentItems.isModifiable()) {
            int size = currentItems.size();
            // The copy has room to grow: capacity 10 for an empty list, otherwise double the size,
            // so a list of 4 items gets capacity 8.
            config.items = currentItems.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        // set only replaces an existing element, so by the List contract value must already be a
        // valid index.
        config.items.set(value, item);
    }

    private ByteString defaultRawData;
    private BarcodeInfo info;
    private double zoom;
    private ProtoList<ScanItem> items;
    private ScanResult result;
    private ProtoIntList extras;
    private String label;
    private String tag;
    private ProtoList<ScanItem> pendingItems;
    private byte memoizedIsInitialized;
    private ByteString rawData;
    private int bitField;
    private DetectorOptions detector;
    private boolean enabled;
    private RegionInfo metadata;
    private CalibrationInfo calibration;
    private int status;
    private FormatOptions format;
    private ScanSettings settings;
    private int mode;
    private BoundingBox bounds;
    private TextRecord text;
    private DeviceInfo decoder;
    private static final ScanConfig DEFAULT_INSTANCE;

    static {
        ScanConfig defaultConfig = new ScanConfig();
        DEFAULT_INSTANCE = defaultConfig;
        ProtoMessage.registerDefaultInstance(ScanConfig.class, defaultConfig);
    }

    @Override
    public final Object dynamicMethod(int action, Object first, Object second) {
        // Unlike BarcodeInfo, action 2 has no branch here and falls to the default, which records
        // the flag. Action 1 returns the stored byte instead of a constant 1.
        switch (action - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] params = new Object[26];
                params[0] = "";
                params[1] = "";
                // The schema entries include ModeVerifier and StatusVerifier, which use the same
                // mappers as getMode and getStatus. They also include ScanItem.class twice,
                // matching the element type of both item lists.
                params[2] = ModeVerifier.VERIFIER;
                params[3] = "";
                params[4] = "";
                params[5] = "";
                params[6] = StatusVerifier.VERIFIER;
                params[7] = "";
                params[8] = "";
                params[9] = "";
                params[10] = "";
                params[11] = "";
                params[12] = "";
                params[13] = "";
                params[14] = ScanItem.class;
                params[15] = "";
                params[16] = "";
                params[17] = ScanItem.class;
                params[18] = "";
                params[19] = "";
                params[20] = "";
                params[21] = "";
                params[22] = "";
                params[23] = "";
                params[24] = "";
                params[25] = "";
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", params);
            case 3:
                return new ScanConfig();
            case 4:
                return new ScanConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every other action records whether initialization succeeded.
                this.memoizedIsInitialized = (byte) (first == null ? 0 : 1);
                return null;
        }
    }
    
    public ScanConfig() {
        // 2 is neither of the values the default branch of dynamicMethod writes, so action 1
        // reports 2 until another action has stored 0 or 1.
        this.memoizedIsInitialized = (byte) 2;
        this.rawData = ByteString.EMPTY;
        this.label = "";
        // items and pendingItems start as the same shared empty list, so that list must not be
        // changed in place; setItem copies it before writing.
        ProtoArrayList emptyList = ProtoArrayList.EMPTY;
        this.items = emptyList;
        this.extras = ProtoIntArrayList.EMPTY;
        this.tag = "";
        this.pendingItems = emptyList;
        // enabled is the only field here that defaults to true.
        this.enabled = true;
        this.defaultRawData = this.rawData;
    }
    
    public static ScanConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public FormatOptions getFormatOptions() {
        // Nested-option getters return the type's shared default when the field is unset, so
        // callers can chain calls without null checks.
        return this.format == null ? FormatOptions.getDefaultInstance() : this.format;
    }
    
    public DeviceInfo getDecoderOptions() {
        return this.decoder == null ? DeviceInfo.getDefaultInstance() : this.decoder;
    }
    
    public DetectorOptions getDetector() {
        return this.detector == null ? DetectorOptions.getDefaultInstance() : this.detector;
    }
    
    public ByteString getRawData() {
        return this.rawData;
    }
    
    public String getLabel() {
        return this.label;
    }
    
    public List<ScanItem> getItems() {
        // Returns the field itself. If setItem later replaces it with a copy, this class holds the
        // new list while an earlier caller keeps the old one.
        return this.items;
    }
    
    public boolean hasTimeout() {
        // Each has method tests one bit of bitField, using bits 4 through 12; for example, 2048 is
        // bit 11 and 4096 is bit 12. Nothing in this class writes bitField.
        return (this.bitField & 2048) != 0;
    }
    
    public boolean hasMaxResults() {
        return (this.bitField & 16) != 0;
    }
    
    public boolean hasRegionOfInterest() {
        return (this.bitField & 4096) != 0;
    }
    
    public boolean hasLimit() {
        return (this.bitField & 32) != 0;
    }
    
    public boolean hasRotation() {
        return (this.bitField & 1024) != 0;
    }
    
    public boolean hasPreview() {
        return (this.bitField & 64) != 0;
    }
    
    public boolean hasMirror() {
        return (this.bitField & 128) != 0;
    }
    
    public boolean hasAutoZoom() {
        return (this.bitField & 512) != 0;
    }
    
    public boolean hasTorch() {
        return (this.bitField & 256) != 0;
    }
    
    public int getMode() {
        // Numbers that ModeValues maps to 0 come back as 1, so getMode never returns 0.
        int value = ModeValues.fromNumber(this.mode);
        if (value == 0) value = 1;
        return value;
    }
    
    public int getStatus() {
        // StatusValues results are treated the same way, so getStatus never returns 0.
        int value = StatusValues.fromNumber(this.status);
        if (value == 0) value = 1;
        return value;
    }
    
    public int getItemCount() {
        return this.items.size();
    }
    
    public BoundingBox getBounds() {
        return this.bounds == null ? BoundingBox.getDefaultInstance() : this.bounds;
    }
    
    public RegionInfo getMetadata() {
        return this.metadata == null ? RegionInfo.newDefaultInstance() : this.metadata;
    }
    
    public CalibrationInfo getCalibration() {
        return this.calibration == null ? CalibrationInfo.getDefaultInstance() : this.calibration;
    }
    
    public ScanSettings getSettings() {
        return this.settings == null ? ScanSettings.getDefaultInstance() : this.settings;
    }
}
