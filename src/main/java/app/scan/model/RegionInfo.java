/*
 * Holds five text fields and two nested Region values. Like the other model classes, it registers
 * one shared default instance. Its dynamicMethod maps action numbers to a fixed byte, an
 * eight-entry schema, a new instance, a builder or the default. Unset nested regions are never
 * exposed as null, because their getters substitute Region's shared default instance.
 */
package app.scan.model;

import app.proto.MessageSchemaInfo;
import app.proto.ProtoBuilder;
import app.proto.ProtoMessage;
import app.proto.ProtoMessageOwner;

public final class RegionInfo extends ProtoMessage<RegionInfo, ProtoBuilder> implements ProtoMessageOwner {
    private Region endRegion;
    private static final RegionInfo DEFAULT_INSTANCE;
    private int bitField;
    private Region startRegion;
    private String code;
    private String description;
    private String version;
    private String locale;
    private String name;

    static {
        RegionInfo defaultInstance = new RegionInfo();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(RegionInfo.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int action, Object first, Object second) {
        // This uses the same action mapping as BarcodeInfo: action 1 gives the byte 1 and actions
        // 3 to 6 give the schema, a new instance, a builder and the default. Action 2 and anything
        // else give null.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] params = new Object[8];
                params[0] = "";
                params[1] = "";
                params[2] = "";
                params[3] = "";
                params[4] = "";
                params[5] = "";
                params[6] = "";
                params[7] = "";
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", params);
            case 3:
                return new RegionInfo();
            case 4:
                return new ProtoBuilder(12);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RegionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RegionInfo newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Region getEndRegion() {
        // The constructor leaves endRegion null, so until it is set this returns Region's shared
        // default and never null.
        return this.endRegion == null ? Region.getDefaultInstance() : this.endRegion;
    }

    public Region getStartRegion() {
        // startRegion is handled the same way and is also null on a fresh instance.
        return this.startRegion == null ? Region.getDefaultInstance() : this.startRegion;
    }

    public RegionInfo() {
        // Only the five strings are initialized here; both Region fields stay null and are covered
        // by their getters.
        this.name = "";
        this.code = "";
        this.version = "";
        this.locale = "";
        this.description = "";
    }

    public String getCode() {
        return this.code;
    }

    public String getVersion() {
        return this.version;
    }

    public String getLocale() {
        return this.locale;
    }

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }
}
