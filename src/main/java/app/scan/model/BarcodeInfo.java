/*
 * Holds a barcode's raw value, label, display value and numeric format as a ProtoMessage. A static
 * block creates one shared default instance and registers it. dynamicMethod answers the generic
 * message machinery by action number with a fixed byte, a schema description that includes
 * FormatVerifier, a fresh instance, a builder, or the shared default. getFormat passes the stored
 * number through FormatValues instead of returning it raw.
 */
package app.scan.model;

import app.proto.MessageSchemaInfo;
import app.proto.ProtoBuilder;
import app.proto.ProtoMessage;
import app.proto.ProtoMessageOwner;

public final class BarcodeInfo extends ProtoMessage<BarcodeInfo, ProtoBuilder> implements ProtoMessageOwner {
    private int bitField;
    private String rawValue;
    private static final BarcodeInfo DEFAULT_INSTANCE;
    private String label;
    private String displayValue;
    private int format;

    static {
        BarcodeInfo defaultInstance = new BarcodeInfo();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(BarcodeInfo.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int action, Object first, Object second) {
        // Actions are shifted down by one: action 1 returns the byte 1, action 3 the schema,
        // action 4 a new instance, action 5 a builder and action 6 the shared default. Action 2
        // and any other number return null.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] params = new Object[6];
                params[0] = "";
                params[1] = "";
                params[2] = FormatVerifier.VERIFIER;
                params[3] = "";
                params[4] = "";
                params[5] = "";
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", params);
            case 3:
                return new BarcodeInfo();
            case 4:
                return new ProtoBuilder(13);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static BarcodeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BarcodeInfo newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getRawValue() {
        return this.rawValue;
    }

    public String getLabel() {
        return this.label;
    }

    public String getDisplayValue() {
        return this.displayValue;
    }

    public int getFormat() {
        int value = FormatValues.fromNumber(this.format);
        // A result of 0 from FormatValues is reported as 1, so this getter never returns 0.
        if (value == 0) value = 1;
        return value;
    }

    public BarcodeInfo() {
        // The strings start empty rather than null, so the getters never return null on a fresh
        // instance.
        this.rawValue = "";
        this.label = "";
        this.displayValue = "";
    }
}
