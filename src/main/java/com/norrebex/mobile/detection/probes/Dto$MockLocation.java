package com.norrebex.mobile.detection.probes;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;

/** A location fix and whether it came from a mock provider. */
public final class Dto$MockLocation extends
        GeneratedMessageLite<Dto$MockLocation, Dto$MockLocation.Builder> {
    private Dto$MockLocation() {
    }

    private int bitField0_;
    private double latitude_;

    public boolean hasLatitude() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public double getLatitude() {
        return latitude_;
    }

    private void setLatitude(double value) {
        bitField0_ |= 0x00000001;
        latitude_ = value;
    }

    private double longitude_;

    public boolean hasLongitude() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public double getLongitude() {
        return longitude_;
    }

    private void setLongitude(double value) {
        bitField0_ |= 0x00000002;
        longitude_ = value;
    }

    private double altitude_;

    public boolean hasAltitude() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public double getAltitude() {
        return altitude_;
    }

    private void setAltitude(double value) {
        bitField0_ |= 0x00000004;
        altitude_ = value;
    }

    private boolean mocked_;

    public boolean hasMocked() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    public boolean getMocked() {
        return mocked_;
    }

    private void setMocked(boolean value) {
        bitField0_ |= 0x00000008;
        mocked_ = value;
    }

    public static Dto$MockLocation parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$MockLocation parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$MockLocation parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Dto$MockLocation prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Dto$MockLocation, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setLatitude(double value) {
            copyOnWrite();
            instance.setLatitude(value);
            return this;
        }

        public Builder setLongitude(double value) {
            copyOnWrite();
            instance.setLongitude(value);
            return this;
        }

        public Builder setAltitude(double value) {
            copyOnWrite();
            instance.setAltitude(value);
            return this;
        }

        public Builder setMocked(boolean value) {
            copyOnWrite();
            instance.setMocked(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Dto$MockLocation();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "latitude_", "longitude_", "altitude_", "mocked_"};
                String info = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1000\u0000\u0002\u1000\u0001\u0003\u1000\u0002\u0004\u1007\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Dto$MockLocation> parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$MockLocation.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Dto$MockLocation>(DEFAULT_INSTANCE);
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

    private static final Dto$MockLocation DEFAULT_INSTANCE;
    static {
        Dto$MockLocation defaultInstance = new Dto$MockLocation();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Dto$MockLocation.class, defaultInstance);
    }

    public static Dto$MockLocation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Dto$MockLocation> PARSER;

    public static Parser<Dto$MockLocation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
