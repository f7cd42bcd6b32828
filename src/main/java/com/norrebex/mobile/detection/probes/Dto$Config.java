package com.norrebex.mobile.detection.probes;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.Objects;

/** Agent configuration sent by the server; unset header names fall back to x-ma-*. */
public final class Dto$Config extends
        GeneratedMessageLite<Dto$Config, Dto$Config.Builder> {
    private Dto$Config() {
        sidHeader_ = "";
        bidHeader_ = "";
        parentIdHeader_ = "";
        hostnameHeader_ = "";
    }

    private int bitField0_;
    private boolean enabled_;

    public boolean hasEnabled() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public boolean getEnabled() {
        return enabled_;
    }

    private void setEnabled(boolean value) {
        bitField0_ |= 0x00000001;
        enabled_ = value;
    }

    private String sidHeader_;

    public boolean hasSidHeader() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public String getSidHeader() {
        return sidHeader_;
    }

    private void setSidHeader(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000002;
        sidHeader_ = value;
    }

    private String bidHeader_;

    public boolean hasBidHeader() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public String getBidHeader() {
        return bidHeader_;
    }

    private void setBidHeader(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000004;
        bidHeader_ = value;
    }

    private String parentIdHeader_;

    public boolean hasParentIdHeader() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    public String getParentIdHeader() {
        return parentIdHeader_;
    }

    private void setParentIdHeader(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000008;
        parentIdHeader_ = value;
    }

    private String hostnameHeader_;

    public boolean hasHostnameHeader() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    public String getHostnameHeader() {
        return hostnameHeader_;
    }

    private void setHostnameHeader(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000010;
        hostnameHeader_ = value;
    }

    public static Dto$Config parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Config parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Config parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Dto$Config prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Dto$Config, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setEnabled(boolean value) {
            copyOnWrite();
            instance.setEnabled(value);
            return this;
        }

        public Builder setSidHeader(String value) {
            copyOnWrite();
            instance.setSidHeader(value);
            return this;
        }

        public Builder setBidHeader(String value) {
            copyOnWrite();
            instance.setBidHeader(value);
            return this;
        }

        public Builder setParentIdHeader(String value) {
            copyOnWrite();
            instance.setParentIdHeader(value);
            return this;
        }

        public Builder setHostnameHeader(String value) {
            copyOnWrite();
            instance.setHostnameHeader(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Dto$Config();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "enabled_", "sidHeader_", "bidHeader_", "parentIdHeader_", "hostnameHeader_"};
                String info = "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1007\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008\u0003\u0005\u1008\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Dto$Config> parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$Config.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Dto$Config>(DEFAULT_INSTANCE);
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

    private static final Dto$Config DEFAULT_INSTANCE;
    static {
        Dto$Config defaultInstance = new Dto$Config();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Dto$Config.class, defaultInstance);
    }

    public static Dto$Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Dto$Config> PARSER;

    public static Parser<Dto$Config> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
