package com.norrebex.mobile.detection.probes;

import clf.ProbeReason;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import agent.runtime.GeneratedMessageSwitchMap;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Dto$Apps extends GeneratedMessageLite<Dto$Apps, Dto$Apps.Builder> implements MessageLiteOrBuilder {
    public static final int APP_FIELD_NUMBER = 2;
    private static final Dto$Apps DEFAULT_INSTANCE;
    public static final int REASON_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private Internal.ProtobufList app_;
    private int bitField0_;
    private int reason_;

    public static final class Builder extends GeneratedMessageLite.Builder<Dto$Apps, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Dto$Apps.DEFAULT_INSTANCE);
        }

        public Builder setReason(ProbeReason reason) {
            copyOnWrite();
            ((Dto$Apps) instance).setReason(reason);
            return this;
        }

        public Builder addAllApps(Iterable iterable) {
            copyOnWrite();
            ((Dto$Apps) this.instance).addAllApp(iterable);
            return this;
        }
    }

    static {
        Dto$Apps instance = new Dto$Apps();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Dto$Apps.class, instance);
    }

    private Dto$Apps() {
        Internal.ProtobufList emptyList = GeneratedMessageLite.emptyProtobufList();
        this.app_ = emptyList;
    }

    public boolean hasReason() {
        return (this.bitField0_ & 1) != 0;
    }

    public ProbeReason getReason() {
        ProbeReason reasonB = ProbeReason.forNumber(this.reason_);
        return reasonB == null ? ProbeReason.ALL : reasonB;
    }

    private void setReason(ProbeReason reason) {
        this.reason_ = reason.value;
        this.bitField0_ |= 1;
    }

    private void clearReason() {
        this.bitField0_ &= -2;
        this.reason_ = 0;
    }

    public List<Dto$App> getAppList() {
        return this.app_;
    }

    public List<? extends AppOrBuilder> getAppOrBuilderList() {
        return this.app_;
    }

    public int getAppCount() {
        return this.app_.size();
    }

    public Dto$App getApp(int i) {
        return (Dto$App) this.app_.get(i);
    }

    public AppOrBuilder getAppOrBuilder(int i) {
        return (AppOrBuilder) this.app_.get(i);
    }

    // Replaces a shared read-only list with a private copy before it is changed.
    private void ensureAppIsMutable() {
        Internal.ProtobufList list = this.app_;
        if (list.isModifiable()) {
            return;
        }
        this.app_ = GeneratedMessageLite.mutableCopy(list);
    }

    private void setApp(int i, Dto$App app) {
        app.getClass();
        ensureAppIsMutable();
        this.app_.set(i, app);
    }

    private void addApp(Dto$App app) {
        app.getClass();
        ensureAppIsMutable();
        this.app_.add(app);
    }

    private void addApp(int i, Dto$App app) {
        app.getClass();
        ensureAppIsMutable();
        this.app_.add(i, app);
    }

    private void addAllApp(Iterable<? extends Dto$App> iterable) {
        ensureAppIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.app_);
    }

    private void clearApp() {
        this.app_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeApp(int i) {
        ensureAppIsMutable();
        this.app_.remove(i);
    }

    public static Dto$Apps getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Dto$Apps other) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(other);
    }

    public static Dto$Apps parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Dto$Apps) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Apps parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Dto$Apps) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Dto$Apps parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Dto$Apps) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Apps parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Dto$Apps) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Dto$Apps parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Dto$Apps) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Apps parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Dto$Apps) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Dto$Apps parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Dto$Apps) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Dto$Apps parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Dto$Apps) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Dto$Apps parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Dto$Apps) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Dto$Apps parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Dto$Apps) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Dto$Apps parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Dto$Apps) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Dto$Apps parseFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Dto$Apps) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Entry point used by the protobuf runtime for instances, builders, schema and parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (GeneratedMessageSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new Dto$Apps();
            case 2:
                return new Builder();
            case 3:
                Object[] fields = {"bitField0_", "reason_", ProbeReason.Verifier.INSTANCE, "app_", Dto$App.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u100c\u0000\u0002\u001b", fields);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$Apps.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
