package com.norrebex.mobile.detection.probes;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.Objects;

/** Hardware and SIM identifiers, optionally hashed. */
public final class Dto$MobileUid extends
        GeneratedMessageLite<Dto$MobileUid, Dto$MobileUid.Builder> {
    private Dto$MobileUid() {
        macAddress_ = "";
        simSerialNumber_ = "";
        subscriberId_ = "";
        deviceId_ = "";
    }

    private int bitField0_;
    private String macAddress_;

    public boolean hasMacAddress() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public String getMacAddress() {
        return macAddress_;
    }

    private void setMacAddress(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000001;
        macAddress_ = value;
    }

    private String simSerialNumber_;

    public boolean hasSimSerialNumber() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public String getSimSerialNumber() {
        return simSerialNumber_;
    }

    private void setSimSerialNumber(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000002;
        simSerialNumber_ = value;
    }

    private String subscriberId_;

    public boolean hasSubscriberId() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public String getSubscriberId() {
        return subscriberId_;
    }

    private void setSubscriberId(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000004;
        subscriberId_ = value;
    }

    private String deviceId_;

    public boolean hasDeviceId() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    public String getDeviceId() {
        return deviceId_;
    }

    private void setDeviceId(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000008;
        deviceId_ = value;
    }

    public static Dto$MobileUid parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$MobileUid parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$MobileUid parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Dto$MobileUid prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Dto$MobileUid, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setMacAddress(String value) {
            copyOnWrite();
            instance.setMacAddress(value);
            return this;
        }

        public Builder setSimSerialNumber(String value) {
            copyOnWrite();
            instance.setSimSerialNumber(value);
            return this;
        }

        public Builder setSubscriberId(String value) {
            copyOnWrite();
            instance.setSubscriberId(value);
            return this;
        }

        public Builder setDeviceId(String value) {
            copyOnWrite();
            instance.setDeviceId(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Dto$MobileUid();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "macAddress_", "simSerialNumber_", "subscriberId_", "deviceId_"};
                String info = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Dto$MobileUid> parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$MobileUid.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Dto$MobileUid>(DEFAULT_INSTANCE);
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

    private static final Dto$MobileUid DEFAULT_INSTANCE;
    static {
        Dto$MobileUid defaultInstance = new Dto$MobileUid();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Dto$MobileUid.class, defaultInstance);
    }

    public static Dto$MobileUid getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Dto$MobileUid> PARSER;

    public static Parser<Dto$MobileUid> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
