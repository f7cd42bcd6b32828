package com.norrebex.mobile.detection.probes;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import agent.runtime.Dto$EventOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

import com.google.protobuf.Parser;

public final class Dto$Event extends
        GeneratedMessageLite<Dto$Event, Dto$Event.pair> implements
        Dto$EventOrBuilder {
    private Dto$Event() {
        id_ = "";
        labels_ = emptyProtobufList();
    }

    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    public String getId() {
        return id_;
    }

    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    public ByteString
    getIdBytes() {
        return ByteString.copyFromUtf8(id_);
    }

    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
            String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000001;
        id_ = value;
    }

    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {
        bitField0_ &= ~0x00000001;
        id_ = getDefaultInstance().getId();
    }

    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            ByteString value) {
        id_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    public static final int GENERATIONTIMEMILLIS_FIELD_NUMBER = 2;
    private long generationTimeMillis_;

    /**
     * @return Whether the generationTimeMillis field is set.
     */
    public boolean hasGenerationTimeMillis() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * @return The generationTimeMillis.
     */
    public long getGenerationTimeMillis() {
        return generationTimeMillis_;
    }

    /**
     * @param value The generationTimeMillis to set.
     */
    private void setGenerationTimeMillis(long value) {
        bitField0_ |= 0x00000002;
        generationTimeMillis_ = value;
    }

    private void clearGenerationTimeMillis() {
        bitField0_ &= ~0x00000002;
        generationTimeMillis_ = 0L;
    }

    public static final int PROBES_FIELD_NUMBER = 3;
    private Dto$Probes probes_;

    public boolean hasProbes() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public Dto$Probes getProbes() {
        return probes_ == null ? Dto$Probes.getDefaultInstance() : probes_;
    }

    private void setProbes(Dto$Probes value) {
        Objects.requireNonNull(value);
        probes_ = value;
        bitField0_ |= 0x00000004;
    }

    @SuppressWarnings("ReferenceEquality")
    private void mergeProbes(Dto$Probes value) {
        Objects.requireNonNull(value);
        if (probes_ != null &&
                probes_ != Dto$Probes.getDefaultInstance()) {
            probes_ =
                    Dto$Probes.newBuilder(probes_).mergeFrom(value).buildPartial();
        } else {
            probes_ = value;
        }
        bitField0_ |= 0x00000004;
    }

    private void clearProbes() {
        probes_ = null;
        bitField0_ &= ~0x00000004;
    }

    public static final int LABELS_FIELD_NUMBER = 17;
    private Internal.ProtobufList<String> labels_;

    /**
     * <code>repeated string labels = 17;</code>
     * @return A list containing the labels.
     */
    public List<String>
    getLabelsList() {
        return labels_;
    }

    /**
     * <code>repeated string labels = 17;</code>
     * @return The count of labels.
     */
    public int getLabelsCount() {
        return labels_.size();
    }

    /**
     * <code>repeated string labels = 17;</code>
     * @param index The index of the element to return.
     * @return The labels at the given index.
     */
    public String getLabels(int index) {
        return labels_.get(index);
    }

    /**
     * <code>repeated string labels = 17;</code>
     * @param index The index of the value to return.
     * @return The bytes of the labels at the given index.
     */
    public ByteString
    getLabelsBytes(int index) {
        return ByteString.copyFromUtf8(
                labels_.get(index));
    }

    /**
     * <code>repeated string labels = 17;</code>
     * @param index The index to set the value at.
     * @param value The labels to set.
     */
    private void setLabels(
            int index, String value) {
        Objects.requireNonNull(value);
        ensureLabelsIsMutable();
        labels_.set(index, value);
    }

    /**
     * <code>repeated string labels = 17;</code>
     * @param value The labels to add.
     */
    private void addLabels(
            String value) {
        Objects.requireNonNull(value);
        ensureLabelsIsMutable();
        labels_.add(value);
    }

    /**
     * <code>repeated string labels = 17;</code>
     * @param values The labels to add.
     */
    private void addAllLabels(
            Iterable<String> values) {
        ensureLabelsIsMutable();
        AbstractMessageLite.addAll(values, labels_);
    }

    /**
     * <code>repeated string labels = 17;</code>
     */
    private void clearLabels() {
        labels_ = emptyProtobufList();
    }

    /**
     * <code>repeated string labels = 17;</code>
     * @param value The bytes of the labels to add.
     */
    private void addLabelsBytes(
            ByteString value) {
        ensureLabelsIsMutable();
        labels_.add(value.toStringUtf8());
    }

    private void ensureLabelsIsMutable() {
        Internal.ProtobufList<String> tmp = labels_;
        if (!tmp.isModifiable()) {
            labels_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static Dto$Event parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Dto$Event parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Dto$Event parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Dto$Event parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Dto$Event parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Dto$Event parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Dto$Event parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Dto$Event parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Dto$Event parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Dto$Event parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Dto$Event parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Dto$Event parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static pair newBuilder() {
        return (pair) DEFAULT_INSTANCE.createBuilder();
    }

    public static pair newBuilder(Dto$Event prototype) {
        return (pair) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class pair extends
            GeneratedMessageLite.Builder<
                    Dto$Event, pair> implements
            Dto$EventOrBuilder {
        // Construct using Dto$Event.newBuilder()
        public pair() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public pair setEventId (
                String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        /**
         * @param value The generationTimeMillis to set.
         * @return This builder for chaining.
         */
        public pair setCreatedAt (
                long value) {
            copyOnWrite();
            instance.setGenerationTimeMillis(value);
            return this;
        }

        /**
         * @param builderForValue Builder whose built message becomes the probes.
         * @return This builder for chaining.
         */
        public pair setProbes (
                Dto$Probes.Builder builderForValue) {
            copyOnWrite();
            instance.setProbes(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated string labels = 17;</code>
         * @param values The labels to add.
         * @return This builder for chaining.
         */
        public pair putAllLabels (
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllLabels(values);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Dto$Event();
            }
            case NEW_BUILDER: {
                return new pair();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "id_",
                        "generationTimeMillis_",
                        "probes_",
                        "labels_",
                };
                String info =
                        "\u0001\u0004\u0000\u0001\u0001\u0011\u0004\u0000\u0001\u0000\u0001\u1008\u0000" +
                                "\u0002\u1002\u0001\u0003\u1009\u0002\u0011\u001a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Dto$Event> parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$Event.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Dto$Event>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final Dto$Event DEFAULT_INSTANCE;
    static {
        Dto$Event defaultInstance = new Dto$Event();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Dto$Event.class, defaultInstance);
    }

    public static Dto$Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Dto$Event> PARSER;

    public static Parser<Dto$Event> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
