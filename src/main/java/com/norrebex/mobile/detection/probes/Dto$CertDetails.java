package com.norrebex.mobile.detection.probes;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.Objects;

/** One peer certificate of an HTTPS connection. */
public final class Dto$CertDetails extends
        GeneratedMessageLite<Dto$CertDetails, Dto$CertDetails.Builder> {
    private Dto$CertDetails() {
        subject_ = "";
        issuer_ = "";
        serialNumber_ = "";
        sha256_ = "";
    }

    private int bitField0_;
    private String subject_;

    public boolean hasSubject() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public String getSubject() {
        return subject_;
    }

    private void setSubject(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000001;
        subject_ = value;
    }

    private String issuer_;

    public boolean hasIssuer() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public String getIssuer() {
        return issuer_;
    }

    private void setIssuer(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000002;
        issuer_ = value;
    }

    private String serialNumber_;

    public boolean hasSerialNumber() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public String getSerialNumber() {
        return serialNumber_;
    }

    private void setSerialNumber(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000004;
        serialNumber_ = value;
    }

    private long notBefore_;

    public boolean hasNotBefore() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    public long getNotBefore() {
        return notBefore_;
    }

    private void setNotBefore(long value) {
        bitField0_ |= 0x00000008;
        notBefore_ = value;
    }

    private long notAfter_;

    public boolean hasNotAfter() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    public long getNotAfter() {
        return notAfter_;
    }

    private void setNotAfter(long value) {
        bitField0_ |= 0x00000010;
        notAfter_ = value;
    }

    private String sha256_;

    public boolean hasSha256() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    public String getSha256() {
        return sha256_;
    }

    private void setSha256(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000020;
        sha256_ = value;
    }

    public static Dto$CertDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$CertDetails parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$CertDetails parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Dto$CertDetails prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Dto$CertDetails, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSubject(String value) {
            copyOnWrite();
            instance.setSubject(value);
            return this;
        }

        public Builder setIssuer(String value) {
            copyOnWrite();
            instance.setIssuer(value);
            return this;
        }

        public Builder setSerialNumber(String value) {
            copyOnWrite();
            instance.setSerialNumber(value);
            return this;
        }

        public Builder setNotBefore(long value) {
            copyOnWrite();
            instance.setNotBefore(value);
            return this;
        }

        public Builder setNotAfter(long value) {
            copyOnWrite();
            instance.setNotAfter(value);
            return this;
        }

        public Builder setSha256(String value) {
            copyOnWrite();
            instance.setSha256(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Dto$CertDetails();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "subject_", "issuer_", "serialNumber_", "notBefore_", "notAfter_", "sha256_"};
                String info = "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1002\u0003\u0005\u1002\u0004\u0006\u1008\u0005";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Dto$CertDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$CertDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Dto$CertDetails>(DEFAULT_INSTANCE);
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

    private static final Dto$CertDetails DEFAULT_INSTANCE;
    static {
        Dto$CertDetails defaultInstance = new Dto$CertDetails();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Dto$CertDetails.class, defaultInstance);
    }

    public static Dto$CertDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Dto$CertDetails> PARSER;

    public static Parser<Dto$CertDetails> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
