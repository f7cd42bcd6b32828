package com.norrebex.mobile.detection.probes;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;

/** The probes of one event, as uploaded. */
public final class Dto$Probes extends
        GeneratedMessageLite<Dto$Probes, Dto$Probes.Builder> {
    private Dto$Probes() {
        probe_ = emptyProtobufList();
    }

    private Internal.ProtobufList<Dto$Probe> probe_;

    public List<Dto$Probe> getProbeList() {
        return probe_;
    }

    public int getProbeCount() {
        return probe_.size();
    }

    public Dto$Probe getProbe(int index) {
        return probe_.get(index);
    }

    private void ensureProbeIsMutable() {
        Internal.ProtobufList<Dto$Probe> tmp = probe_;
        if (!tmp.isModifiable()) {
            probe_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addProbe(Dto$Probe value) {
        Objects.requireNonNull(value);
        ensureProbeIsMutable();
        probe_.add(value);
    }

    private void addAllProbe(Iterable<? extends Dto$Probe> values) {
        ensureProbeIsMutable();
        AbstractMessageLite.addAll(values, probe_);
    }

    public static Dto$Probes parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Probes parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Probes parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Dto$Probes prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Dto$Probes, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addProbe(Dto$Probe value) {
            copyOnWrite();
            instance.addProbe(value);
            return this;
        }

        public int getProbeCount() {
            return instance.getProbeCount();
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Dto$Probes();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"probe_", Dto$Probe.class};
                String info = "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Dto$Probes> parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$Probes.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Dto$Probes>(DEFAULT_INSTANCE);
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

    private static final Dto$Probes DEFAULT_INSTANCE;
    static {
        Dto$Probes defaultInstance = new Dto$Probes();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Dto$Probes.class, defaultInstance);
    }

    public static Dto$Probes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Dto$Probes> PARSER;

    public static Parser<Dto$Probes> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
