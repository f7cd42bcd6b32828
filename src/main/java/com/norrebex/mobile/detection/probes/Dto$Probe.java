package com.norrebex.mobile.detection.probes;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.Objects;

/** One probe: the finding of one detector, sent inside a Probes batch. */
public final class Dto$Probe extends
        GeneratedMessageLite<Dto$Probe, Dto$Probe.Builder> {
    private Dto$Probe() {
    }

    private int bitField0_;
    private Dto$DeviceId deviceId_;

    public boolean hasDeviceId() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public Dto$DeviceId getDeviceId() {
        return deviceId_ == null ? Dto$DeviceId.getDefaultInstance() : deviceId_;
    }

    private void setDeviceId(Dto$DeviceId value) {
        Objects.requireNonNull(value);
        deviceId_ = value;
        bitField0_ |= 0x00000001;
    }

    private Dto$Root root_;

    public boolean hasRoot() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public Dto$Root getRoot() {
        return root_ == null ? Dto$Root.getDefaultInstance() : root_;
    }

    private void setRoot(Dto$Root value) {
        Objects.requireNonNull(value);
        root_ = value;
        bitField0_ |= 0x00000002;
    }

    private Dto$MobileUid mobileUid_;

    public boolean hasMobileUid() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public Dto$MobileUid getMobileUid() {
        return mobileUid_ == null ? Dto$MobileUid.getDefaultInstance() : mobileUid_;
    }

    private void setMobileUid(Dto$MobileUid value) {
        Objects.requireNonNull(value);
        mobileUid_ = value;
        bitField0_ |= 0x00000004;
    }

    private Dto$Apps apps_;

    public boolean hasApps() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    public Dto$Apps getApps() {
        return apps_ == null ? Dto$Apps.getDefaultInstance() : apps_;
    }

    private void setApps(Dto$Apps value) {
        Objects.requireNonNull(value);
        apps_ = value;
        bitField0_ |= 0x00000008;
    }

    private Dto$Apps taskInjection_;

    public boolean hasTaskInjection() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    public Dto$Apps getTaskInjection() {
        return taskInjection_ == null ? Dto$Apps.getDefaultInstance() : taskInjection_;
    }

    private void setTaskInjection(Dto$Apps value) {
        Objects.requireNonNull(value);
        taskInjection_ = value;
        bitField0_ |= 0x00000010;
    }

    private Dto$MockLocation mockLocation_;

    public boolean hasMockLocation() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    public Dto$MockLocation getMockLocation() {
        return mockLocation_ == null ? Dto$MockLocation.getDefaultInstance() : mockLocation_;
    }

    private void setMockLocation(Dto$MockLocation value) {
        Objects.requireNonNull(value);
        mockLocation_ = value;
        bitField0_ |= 0x00000020;
    }

    private Dto$HttpRequest httpRequest_;

    public boolean hasHttpRequest() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    public Dto$HttpRequest getHttpRequest() {
        return httpRequest_ == null ? Dto$HttpRequest.getDefaultInstance() : httpRequest_;
    }

    private void setHttpRequest(Dto$HttpRequest value) {
        Objects.requireNonNull(value);
        httpRequest_ = value;
        bitField0_ |= 0x00000040;
    }

    private Dto$HttpResponse httpResponse_;

    public boolean hasHttpResponse() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    public Dto$HttpResponse getHttpResponse() {
        return httpResponse_ == null ? Dto$HttpResponse.getDefaultInstance() : httpResponse_;
    }

    private void setHttpResponse(Dto$HttpResponse value) {
        Objects.requireNonNull(value);
        httpResponse_ = value;
        bitField0_ |= 0x00000080;
    }

    private Dto$Meta meta_;

    public boolean hasMeta() {
        return ((bitField0_ & 0x00000100) != 0);
    }

    public Dto$Meta getMeta() {
        return meta_ == null ? Dto$Meta.getDefaultInstance() : meta_;
    }

    private void setMeta(Dto$Meta value) {
        Objects.requireNonNull(value);
        meta_ = value;
        bitField0_ |= 0x00000100;
    }

    public static Dto$Probe parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Probe parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Probe parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Dto$Probe prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Dto$Probe, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setDeviceId(Dto$DeviceId value) {
            copyOnWrite();
            instance.setDeviceId(value);
            return this;
        }

        public Builder setRoot(Dto$Root value) {
            copyOnWrite();
            instance.setRoot(value);
            return this;
        }

        public Builder setMobileUid(Dto$MobileUid value) {
            copyOnWrite();
            instance.setMobileUid(value);
            return this;
        }

        public Builder setApps(Dto$Apps value) {
            copyOnWrite();
            instance.setApps(value);
            return this;
        }

        public Builder setTaskInjection(Dto$Apps value) {
            copyOnWrite();
            instance.setTaskInjection(value);
            return this;
        }

        public Builder setMockLocation(Dto$MockLocation value) {
            copyOnWrite();
            instance.setMockLocation(value);
            return this;
        }

        public Builder setHttpResponse(Dto$HttpResponse value) {
            copyOnWrite();
            instance.setHttpResponse(value);
            return this;
        }

        public Builder setMeta(Dto$Meta value) {
            copyOnWrite();
            instance.setMeta(value);
            return this;
        }

        public Builder setDeviceId(Dto$DeviceId.Builder builderForValue) {
            copyOnWrite();
            instance.setDeviceId(builderForValue.build());
            return this;
        }

        public Builder setMockLocation(Dto$MockLocation.Builder builderForValue) {
            copyOnWrite();
            instance.setMockLocation(builderForValue.build());
            return this;
        }

        public Builder setMeta(Dto$Meta.Builder builderForValue) {
            copyOnWrite();
            instance.setMeta(builderForValue.build());
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Dto$Probe();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "deviceId_", "root_", "mobileUid_", "apps_", "taskInjection_", "mockLocation_", "httpRequest_", "httpResponse_", "meta_"};
                String info = "\u0001\u0009\u0000\u0001\u0001\u0009\u0009\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004\u0006\u1009\u0005\u0007\u1009\u0006\u0008\u1009\u0007\u0009\u1009\u0008";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Dto$Probe> parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$Probe.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Dto$Probe>(DEFAULT_INSTANCE);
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

    private static final Dto$Probe DEFAULT_INSTANCE;
    static {
        Dto$Probe defaultInstance = new Dto$Probe();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Dto$Probe.class, defaultInstance);
    }

    public static Dto$Probe getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Dto$Probe> PARSER;

    public static Parser<Dto$Probe> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
