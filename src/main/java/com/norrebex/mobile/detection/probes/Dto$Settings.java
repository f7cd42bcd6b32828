package com.norrebex.mobile.detection.probes;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.Objects;

/** Settings kept in the encrypted preferences. */
public final class Dto$Settings extends
        GeneratedMessageLite<Dto$Settings, Dto$Settings.Builder> {
    private Dto$Settings() {
        browserId_ = "";
    }

    private int bitField0_;
    private String browserId_;

    public boolean hasBrowserId() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public String getBrowserId() {
        return browserId_;
    }

    private void setBrowserId(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000001;
        browserId_ = value;
    }

    public static Dto$Settings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Settings parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Settings parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Dto$Settings prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Dto$Settings, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setBrowserId(String value) {
            copyOnWrite();
            instance.setBrowserId(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Dto$Settings();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "browserId_"};
                String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1008\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Dto$Settings> parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$Settings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Dto$Settings>(DEFAULT_INSTANCE);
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

    private static final Dto$Settings DEFAULT_INSTANCE;
    static {
        Dto$Settings defaultInstance = new Dto$Settings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Dto$Settings.class, defaultInstance);
    }

    public static Dto$Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Dto$Settings> PARSER;

    public static Parser<Dto$Settings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
