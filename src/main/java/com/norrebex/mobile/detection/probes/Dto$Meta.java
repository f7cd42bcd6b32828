package com.norrebex.mobile.detection.probes;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.Objects;

/** A key-value pair sent by the app (user id, session id, location, ...). */
public final class Dto$Meta extends
        GeneratedMessageLite<Dto$Meta, Dto$Meta.Builder> {
    private Dto$Meta() {
        key_ = "";
        value_ = "";
    }

    private int bitField0_;
    private String key_;

    public boolean hasKey() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public String getKey() {
        return key_;
    }

    private void setKey(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000001;
        key_ = value;
    }

    private String value_;

    public boolean hasValue() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public String getValue() {
        return value_;
    }

    private void setValue(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000002;
        value_ = value;
    }

    public static Dto$Meta parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Meta parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Meta parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Dto$Meta prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Dto$Meta, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setKey(String value) {
            copyOnWrite();
            instance.setKey(value);
            return this;
        }

        public Builder setValue(String value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Dto$Meta();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "key_", "value_"};
                String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Dto$Meta> parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$Meta.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Dto$Meta>(DEFAULT_INSTANCE);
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

    private static final Dto$Meta DEFAULT_INSTANCE;
    static {
        Dto$Meta defaultInstance = new Dto$Meta();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Dto$Meta.class, defaultInstance);
    }

    public static Dto$Meta getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Dto$Meta> PARSER;

    public static Parser<Dto$Meta> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
