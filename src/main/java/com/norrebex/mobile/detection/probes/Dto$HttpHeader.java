package com.norrebex.mobile.detection.probes;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import agent.runtime.Dto$HttpHeaderOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import com.google.protobuf.Parser;

/**
 * <pre>
 *Http header key-value pair
 * </pre>
 */
public final class Dto$HttpHeader extends
        GeneratedMessageLite<Dto$HttpHeader, Dto$HttpHeader.pair> implements
        Dto$HttpHeaderOrBuilder {
    private Dto$HttpHeader() {
        key_ = "";
        value_ = "";
    }

    private int bitField0_;
    public static final int KEY_FIELD_NUMBER = 1;
    private String key_;

    /**
     * <pre>
     *Key of the http header
     * </pre>
     *
     * <code>string key = 1;</code>
     * @return The key.
     */
    public String getKey() {
        return key_;
    }

    /**
     * <pre>
     *Key of the http header
     * </pre>
     *
     * <code>string key = 1;</code>
     * @return The bytes for key.
     */
    public ByteString
    getKeyBytes() {
        return ByteString.copyFromUtf8(key_);
    }

    /**
     * <pre>
     *Key of the http header
     * </pre>
     *
     * <code>string key = 1;</code>
     * @param value The key to set.
     */
    private void setKey(
            String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000001;
        key_ = value;
    }

    /**
     * <pre>
     *Key of the http header
     * </pre>
     *
     * <code>string key = 1;</code>
     */
    private void clearKey() {
        bitField0_ &= ~0x00000001;
        key_ = getDefaultInstance().getKey();
    }

    /**
     * <pre>
     *Key of the http header
     * </pre>
     *
     * <code>string key = 1;</code>
     * @param value The bytes for key to set.
     */
    private void setKeyBytes(
            ByteString value) {
        key_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_;

    /**
     * <pre>
     *Value of the http header
     * </pre>
     *
     * <code>string value = 2;</code>
     * @return The value.
     */
    public String getValue() {
        return value_;
    }

    /**
     * <pre>
     *Value of the http header
     * </pre>
     *
     * <code>string value = 2;</code>
     * @return The bytes for value.
     */
    public ByteString
    getValueBytes() {
        return ByteString.copyFromUtf8(value_);
    }

    /**
     * <pre>
     *Value of the http header
     * </pre>
     *
     * <code>string value = 2;</code>
     * @param value The value to set.
     */
    private void setValue(
            String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000002;
        value_ = value;
    }

    /**
     * <pre>
     *Value of the http header
     * </pre>
     *
     * <code>string value = 2;</code>
     */
    private void clearValue() {
        bitField0_ &= ~0x00000002;
        value_ = getDefaultInstance().getValue();
    }

    /**
     * <pre>
     *Value of the http header
     * </pre>
     *
     * <code>string value = 2;</code>
     * @param value The bytes for value to set.
     */
    private void setValueBytes(
            ByteString value) {
        value_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;
    }

    public static Dto$HttpHeader parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Dto$HttpHeader parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Dto$HttpHeader parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Dto$HttpHeader parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Dto$HttpHeader parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Dto$HttpHeader parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Dto$HttpHeader parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Dto$HttpHeader parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Dto$HttpHeader parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Dto$HttpHeader parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Dto$HttpHeader parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Dto$HttpHeader parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static pair newBuilder() {
        return (pair) DEFAULT_INSTANCE.createBuilder();
    }

    public static pair newBuilder(Dto$HttpHeader prototype) {
        return (pair) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *Http header key-value pair
     * </pre>
     */
    public static final class pair extends
            GeneratedMessageLite.Builder<
                    Dto$HttpHeader, pair> implements
            Dto$HttpHeaderOrBuilder {
        // Construct using Dto$HttpHeader.newBuilder()
        public pair() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         *Key of the http header
         * </pre>
         *
         * <code>string key = 1;</code>
         * @param value The key to set.
         * @return This builder for chaining.
         */
        public pair setName (
                String value) {
            copyOnWrite();
            instance.setKey(value);
            return this;
        }

        /**
         * <pre>
         *Value of the http header
         * </pre>
         *
         * <code>string value = 2;</code>
         * @param value The value to set.
         * @return This builder for chaining.
         */
        public pair setValue (
                String value) {
            copyOnWrite();
            instance.setValue(value);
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
                return new Dto$HttpHeader();
            }
            case NEW_BUILDER: {
                return new pair();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "key_",
                        "value_",
                };
                String info =
                        "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000" +
                                "\u0002\u1008\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Dto$HttpHeader> parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$HttpHeader.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Dto$HttpHeader>(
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


    private static final Dto$HttpHeader DEFAULT_INSTANCE;
    static {
        Dto$HttpHeader defaultInstance = new Dto$HttpHeader();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Dto$HttpHeader.class, defaultInstance);
    }

    public static Dto$HttpHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Dto$HttpHeader> PARSER;

    public static Parser<Dto$HttpHeader> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
