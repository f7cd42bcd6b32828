package com.norrebex.mobile.detection.probes;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.Objects;

/** Device description; primaryFlag: developer options on, secondaryFlag: mock_location setting is "0". */
public final class Dto$DeviceId extends
        GeneratedMessageLite<Dto$DeviceId, Dto$DeviceId.Builder> {
    private Dto$DeviceId() {
        model_ = "";
        osVersion_ = "";
        bluetoothName_ = "";
        androidId_ = "";
        manufacturer_ = "";
        serial_ = "";
        platform_ = "";
        agentVersion_ = "";
    }

    private int bitField0_;
    private String model_;

    public boolean hasModel() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public String getModel() {
        return model_;
    }

    private void setModel(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000001;
        model_ = value;
    }

    private String osVersion_;

    public boolean hasOsVersion() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public String getOsVersion() {
        return osVersion_;
    }

    private void setOsVersion(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000002;
        osVersion_ = value;
    }

    private String bluetoothName_;

    public boolean hasBluetoothName() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public String getBluetoothName() {
        return bluetoothName_;
    }

    private void setBluetoothName(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000004;
        bluetoothName_ = value;
    }

    private String androidId_;

    public boolean hasAndroidId() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    public String getAndroidId() {
        return androidId_;
    }

    private void setAndroidId(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000008;
        androidId_ = value;
    }

    private String manufacturer_;

    public boolean hasManufacturer() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    public String getManufacturer() {
        return manufacturer_;
    }

    private void setManufacturer(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000010;
        manufacturer_ = value;
    }

    private String serial_;

    public boolean hasSerial() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    public String getSerial() {
        return serial_;
    }

    private void setSerial(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000020;
        serial_ = value;
    }

    private String platform_;

    public boolean hasPlatform() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    public String getPlatform() {
        return platform_;
    }

    private void setPlatform(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000040;
        platform_ = value;
    }

    private String agentVersion_;

    public boolean hasAgentVersion() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    public String getAgentVersion() {
        return agentVersion_;
    }

    private void setAgentVersion(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000080;
        agentVersion_ = value;
    }

    private boolean emulator_;

    public boolean hasEmulator() {
        return ((bitField0_ & 0x00000100) != 0);
    }

    public boolean getEmulator() {
        return emulator_;
    }

    private void setEmulator(boolean value) {
        bitField0_ |= 0x00000100;
        emulator_ = value;
    }

    private boolean primaryFlag_;

    public boolean hasPrimaryFlag() {
        return ((bitField0_ & 0x00000200) != 0);
    }

    public boolean getPrimaryFlag() {
        return primaryFlag_;
    }

    private void setPrimaryFlag(boolean value) {
        bitField0_ |= 0x00000200;
        primaryFlag_ = value;
    }

    private boolean secondaryFlag_;

    public boolean hasSecondaryFlag() {
        return ((bitField0_ & 0x00000400) != 0);
    }

    public boolean getSecondaryFlag() {
        return secondaryFlag_;
    }

    private void setSecondaryFlag(boolean value) {
        bitField0_ |= 0x00000400;
        secondaryFlag_ = value;
    }

    public static Dto$DeviceId parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$DeviceId parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$DeviceId parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Dto$DeviceId prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Dto$DeviceId, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setModel(String value) {
            copyOnWrite();
            instance.setModel(value);
            return this;
        }

        public Builder setOsVersion(String value) {
            copyOnWrite();
            instance.setOsVersion(value);
            return this;
        }

        public Builder setBluetoothName(String value) {
            copyOnWrite();
            instance.setBluetoothName(value);
            return this;
        }

        public Builder setAndroidId(String value) {
            copyOnWrite();
            instance.setAndroidId(value);
            return this;
        }

        public Builder setManufacturer(String value) {
            copyOnWrite();
            instance.setManufacturer(value);
            return this;
        }

        public Builder setSerial(String value) {
            copyOnWrite();
            instance.setSerial(value);
            return this;
        }

        public Builder setPlatform(String value) {
            copyOnWrite();
            instance.setPlatform(value);
            return this;
        }

        public Builder setAgentVersion(String value) {
            copyOnWrite();
            instance.setAgentVersion(value);
            return this;
        }

        public Builder setEmulator(boolean value) {
            copyOnWrite();
            instance.setEmulator(value);
            return this;
        }

        public Builder setPrimaryFlag(boolean value) {
            copyOnWrite();
            instance.setPrimaryFlag(value);
            return this;
        }

        public Builder setSecondaryFlag(boolean value) {
            copyOnWrite();
            instance.setSecondaryFlag(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Dto$DeviceId();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "model_", "osVersion_", "bluetoothName_", "androidId_", "manufacturer_", "serial_", "platform_", "agentVersion_", "emulator_", "primaryFlag_", "secondaryFlag_"};
                String info = "\u0001\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1008\u0005\u0007\u1008\u0006\u0008\u1008\u0007\u0009\u1007\u0008\n\u1007\u0009\u000b\u1007\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Dto$DeviceId> parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$DeviceId.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Dto$DeviceId>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final Dto$DeviceId DEFAULT_INSTANCE;
    static {
        Dto$DeviceId defaultInstance = new Dto$DeviceId();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Dto$DeviceId.class, defaultInstance);
    }

    public static Dto$DeviceId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Dto$DeviceId> PARSER;

    public static Parser<Dto$DeviceId> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
