package com.norrebex.mobile.detection.probes;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import agent.runtime.Dto$EventOrBuilder;
import agent.runtime.GeneratedMessageSwitchMap;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Dto$Cache extends GeneratedMessageLite<Dto$Cache, Dto$Cache.Builder> implements MessageLiteOrBuilder {
    public static final int APPS_FIELD_NUMBER = 1;
    private static final Dto$Cache DEFAULT_INSTANCE;
    public static final int EVENTS_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private Internal.ProtobufList apps_;
    private Internal.ProtobufList events_;

    public static final class Builder extends GeneratedMessageLite.Builder<Dto$Cache, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Dto$Cache.DEFAULT_INSTANCE);
        }

        public Builder clearEvents2() {
            copyOnWrite();
            ((Dto$Cache) this.instance).clearEvents();
            return this;
        }

        public Builder addAllApps2(Iterable iterable) {
            copyOnWrite();
            ((Dto$Cache) this.instance).addAllApps(iterable);
            return this;
        }

        public Builder addAllEvents2(Iterable iterable) {
            copyOnWrite();
            ((Dto$Cache) this.instance).addAllEvents(iterable);
            return this;
        }
    }

    static {
        Dto$Cache instance = new Dto$Cache();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Dto$Cache.class, instance);
    }

    private Dto$Cache() {
        Internal.ProtobufList emptyList = GeneratedMessageLite.emptyProtobufList();
        this.apps_ = emptyList;
        this.events_ = emptyList;
    }

    public List<Dto$App> getAppsList() {
        return this.apps_;
    }

    public List<? extends AppOrBuilder> getAppsOrBuilderList() {
        return this.apps_;
    }

    public int getAppsCount() {
        return this.apps_.size();
    }

    public Dto$App getApps(int i) {
        return (Dto$App) this.apps_.get(i);
    }

    public AppOrBuilder getAppsOrBuilder(int i) {
        return (AppOrBuilder) this.apps_.get(i);
    }

    // Replaces a shared read-only list with a private copy before it is changed.
    private void ensureAppsIsMutable() {
        Internal.ProtobufList list = this.apps_;
        if (list.isModifiable()) {
            return;
        }
        this.apps_ = GeneratedMessageLite.mutableCopy(list);
    }

    private void setApps(int i, Dto$App app) {
        app.getClass();
        ensureAppsIsMutable();
        this.apps_.set(i, app);
    }

    private void addApps(Dto$App app) {
        app.getClass();
        ensureAppsIsMutable();
        this.apps_.add(app);
    }

    private void addApps(int i, Dto$App app) {
        app.getClass();
        ensureAppsIsMutable();
        this.apps_.add(i, app);
    }

    private void addAllApps(Iterable<? extends Dto$App> iterable) {
        ensureAppsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.apps_);
    }

    private void clearApps() {
        this.apps_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeApps(int i) {
        ensureAppsIsMutable();
        this.apps_.remove(i);
    }

    public List<Dto$Event> getEventsList() {
        return this.events_;
    }

    public List<? extends Dto$EventOrBuilder> getEventsOrBuilderList() {
        return this.events_;
    }

    public int getEventsCount() {
        return this.events_.size();
    }

    public Dto$Event getEvents(int i) {
        return (Dto$Event) this.events_.get(i);
    }

    public Dto$EventOrBuilder getEventsOrBuilder(int i) {
        return (Dto$EventOrBuilder) this.events_.get(i);
    }

    // Replaces a shared read-only list with a private copy before it is changed.
    private void ensureEventsIsMutable() {
        Internal.ProtobufList list = this.events_;
        if (list.isModifiable()) {
            return;
        }
        this.events_ = GeneratedMessageLite.mutableCopy(list);
    }

    private void setEvents(int i, Dto$Event event) {
        event.getClass();
        ensureEventsIsMutable();
        this.events_.set(i, event);
    }

    private void addEvents(Dto$Event event) {
        event.getClass();
        ensureEventsIsMutable();
        this.events_.add(event);
    }

    private void addEvents(int i, Dto$Event event) {
        event.getClass();
        ensureEventsIsMutable();
        this.events_.add(i, event);
    }

    private void addAllEvents(Iterable<? extends Dto$Event> iterable) {
        ensureEventsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.events_);
    }

    private void clearEvents() {
        this.events_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeEvents(int i) {
        ensureEventsIsMutable();
        this.events_.remove(i);
    }

    public static Dto$Cache getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Dto$Cache other) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(other);
    }

    public static Dto$Cache parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Dto$Cache) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Cache parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Dto$Cache) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Dto$Cache parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Dto$Cache) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Cache parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Dto$Cache) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Dto$Cache parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Dto$Cache) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$Cache parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Dto$Cache) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Dto$Cache parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Dto$Cache) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Dto$Cache parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Dto$Cache) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Dto$Cache parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Dto$Cache) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Dto$Cache parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Dto$Cache) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Dto$Cache parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Dto$Cache) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Dto$Cache parseFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Dto$Cache) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Entry point used by the protobuf runtime for instances, builders, schema and parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (GeneratedMessageSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new Dto$Cache();
            case 2:
                return new Builder();
            case 3:
                Object[] fields = {"apps_", Dto$App.class, "events_", Dto$Event.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b", fields);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$Cache.class) {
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
