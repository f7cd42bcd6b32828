/*
 * Holds a scan result: a header, title, subtitle and summary strings, and lists of bounding boxes,
 * barcode infos, string tags and points. It registers a default instance and answers dynamicMethod
 * by action number. Like ScanConfig, it keeps a memoized initialization byte that starts at 2 and
 * is overwritten by the default branch. List getters return the list fields directly.
 */
package app.scan.model;

import java.util.List;

import app.proto.BoundingBox;
import app.proto.MessageSchemaInfo;
import app.proto.PointInfo;
import app.proto.ProtoArrayList;
import app.proto.ProtoList;
import app.proto.ProtoMessage;
import app.proto.ProtoMessageOwner;
import app.proto.ResultHeader;

public final class ScanResult extends ProtoMessage<ScanResult, ModelBuilder> implements ProtoMessageOwner {
    
    public ResultHeader getHeader() {
        // The constructor never sets header, so this returns ResultHeader's shared default until a
        // value is stored.
        return this.header == null ? ResultHeader.getDefaultInstance() : this.header;
    }

    public static ScanResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ScanResult newDefaultInstance() {
        // This returns the same object as getDefaultInstance, which ScanConfig.getResult relies on
        // for its fallback.
        return DEFAULT_INSTANCE;
    }

    private byte memoizedIsInitialized;
    private int bitField;
    private String summary;
    private ProtoList<BoundingBox> bounds;
    private ResultHeader header;
    private ProtoList<BarcodeInfo> infos;
    private String title;
    private ProtoList<String> tags;
    private ProtoList<PointInfo> points;
    private String subtitle;
    private static final ScanResult DEFAULT_INSTANCE;

    static {
        ScanResult defaultInstance = new ScanResult();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ScanResult.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int action, Object first, Object second) {
        switch (action - 1) {
            case 0:
                // As in ScanConfig, action 2 has no branch and falls through to the default, which
                // records the flag.
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] params = new Object[12];
                params[0] = "";
                params[1] = "";
                params[2] = "";
                params[3] = "";
                params[4] = "";
                // The BoundingBox, BarcodeInfo and PointInfo classes among the schema entries
                // match the element types of the bounds, infos and points lists. tags holds
                // strings and has no class entry.
                params[5] = BoundingBox.class;
                params[6] = "";
                params[7] = BarcodeInfo.class;
                params[8] = "";
                params[9] = "";
                params[10] = PointInfo.class;
                params[11] = "";
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", params);
            case 3:
                return new ScanResult();
            case 4:
                return new ModelBuilder(2);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every other action records whether initialization succeeded.
                this.memoizedIsInitialized = (byte) (first == null ? 0 : 1);
                return null;
        }
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public List<PointInfo> getPoints() {
        return this.points;
    }

    public List<BarcodeInfo> getInfos() {
        return this.infos;
    }

    public ScanResult() {
        this.memoizedIsInitialized = (byte) 2;
        this.title = "";
        this.subtitle = "";
        // All four lists begin as one shared empty instance, which must not be changed in place.
        // Together with the empty strings, this means no getter returns null on a fresh result.
        ProtoArrayList emptyList = ProtoArrayList.EMPTY;
        this.bounds = emptyList;
        this.infos = emptyList;
        this.tags = emptyList;
        this.points = emptyList;
        this.summary = "";
    }
    
    public List<BoundingBox> getBounds() {
        return this.bounds;
    }

    public List<String> getTags() {
        return this.tags;
    }
}
