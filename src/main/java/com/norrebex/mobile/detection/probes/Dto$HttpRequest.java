package com.norrebex.mobile.detection.probes;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import agent.runtime.Dto$HttpHeaderOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Dto$HttpRequest extends GeneratedMessageLite<Dto$HttpRequest, Dto$HttpRequest.Builder> implements MessageLiteOrBuilder {
public static final int CONTENT_FIELD_NUMBER = 3;
public static final int HEADERS_FIELD_NUMBER = 4;
public static final int METHOD_FIELD_NUMBER = 1;
public static final int URL_FIELD_NUMBER = 2;
    private static final Dto$HttpRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private String method_ = "";
    private String url_ = "";
    private String content_ = "";
    private Internal.ProtobufList<Dto$HttpHeader> headers_ =
        GeneratedMessageLite.emptyProtobufList();

    private Dto$HttpRequest() {}
    private void addAllHeaders(
        Iterable<? extends Dto$HttpHeader> iterable) {
        ensureHeadersIsMutable();
        AbstractMessageLite.addAll(iterable, headers_);
    }
    private void addHeaders(
    int i,
    Dto$HttpHeader callback) {
  Objects.requireNonNull(callback);
ensureHeadersIsMutable();
    headers_.add(i, callback);
  }
    private void addHeaders(Dto$HttpHeader callback) {
  Objects.requireNonNull(callback);
ensureHeadersIsMutable();
    headers_.add(callback);
  }
    private void clearContent() {
    bitField0_ = (bitField0_ & ~4);
    content_ = getDefaultInstance().getContent();
  }
    private void clearHeaders() {
    headers_ = emptyProtobufList();
  }
    private void clearMethod() {
    bitField0_ = (bitField0_ & ~1);
    method_ = getDefaultInstance().getMethod();
  }
    private void clearUrl() {
    bitField0_ = (bitField0_ & ~2);
    url_ = getDefaultInstance().getUrl();
  }
    private void ensureHeadersIsMutable() {
    Internal.ProtobufList<Dto$HttpHeader> tmp = headers_;
    if (!tmp.isModifiable()) {
      headers_ =
          mutableCopy(tmp);
    }
  }
    public static Dto$HttpRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
    public static Builder newBuilder(
    Dto$HttpRequest httpRequest) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(httpRequest);
  }
    public static Dto$HttpRequest parseDelimitedFrom(
    InputStream inputStream)
    throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }
    public static Dto$HttpRequest parseDelimitedFrom(
    InputStream inputStream,
    ExtensionRegistryLite extensionRegistryLite)
    throws InvalidProtocolBufferException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }
    public static Dto$HttpRequest parseFrom(
    ByteString byteString) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, byteString);
  }
    public static Dto$HttpRequest parseFrom(
    ByteString byteString,
    ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }
    public static Dto$HttpRequest parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }
    public static Dto$HttpRequest parseFrom(
    CodedInputStream codedInputStream,
    ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }
    public static Dto$HttpRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, inputStream);
  }
    public static Dto$HttpRequest parseFrom(
    InputStream inputStream,
    ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }
    public static Dto$HttpRequest parseFrom(
    ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }
    public static Dto$HttpRequest parseFrom(
    ByteBuffer byteBuffer,
    ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }
    public static Dto$HttpRequest parseFrom(
    byte[] bArr) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, bArr);
  }
    public static Dto$HttpRequest parseFrom(
    byte[] bArr,
    ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, bArr, extensionRegistryLite);
  }
    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private void removeHeaders(
    int i) {
  ensureHeadersIsMutable();
    headers_.remove(i);
  }
    private void setContent(
    String str) {
  Objects.requireNonNull(str);
bitField0_ |= 4;
    content_ = str;
  }
    private void setContentBytes(
    ByteString byteString) {
    content_ = byteString.toStringUtf8();
    bitField0_ |= 4;
  }
    private void setHeaders(
    int i,
    Dto$HttpHeader callback) {
  Objects.requireNonNull(callback);
ensureHeadersIsMutable();
    headers_.set(i, callback);
  }
    private void setMethod(
    String str) {
  Objects.requireNonNull(str);
bitField0_ |= 1;
    method_ = str;
  }
    private void setMethodBytes(
    ByteString byteString) {
    method_ = byteString.toStringUtf8();
    bitField0_ |= 1;
  }
    private void setUrl(
    String str) {
  Objects.requireNonNull(str);
bitField0_ |= 2;
    url_ = str;
  }
    private void setUrlBytes(
    ByteString byteString) {
    url_ = byteString.toStringUtf8();
    bitField0_ |= 2;
  }
    public static final class Builder extends
      GeneratedMessageLite.Builder<Dto$HttpRequest, Builder> implements
      MessageLiteOrBuilder {
        public Builder() {
        super(DEFAULT_INSTANCE);
    }
    }

@Override
    public final Object dynamicMethod(
        MethodToInvoke methodToInvoke,
        Object obj, Object obj2) {
        switch (methodToInvoke) {
        case NEW_MUTABLE_INSTANCE: {
            return new Dto$HttpRequest();
        }
        case NEW_BUILDER: {
            return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            return newMessageInfo(
                DEFAULT_INSTANCE,
                "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u1008\u0000\u0002\u1008\u0001" +
                "\u0003\u1008\u0002\u0004\u001b",
                new Object[] {
                    "bitField0_",
                    "method_",
                    "url_",
                    "content_",
                    "headers_",
                    Dto$HttpHeader.class,
                });
        }
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
            Parser parser = PARSER;
            if (parser == null) {
              synchronized (Dto$HttpRequest.class) {
                parser = PARSER;
                if (parser == null) {
                  PARSER = parser =
                      new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    public String getContent() {
        return content_;
    }
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(content_);
    }
    public Dto$HttpHeader getHeaders(int i) {
        return headers_.get(i);
    }
    public int getHeadersCount() {
        return headers_.size();
    }
    public List<Dto$HttpHeader> getHeadersList() {
        return headers_;
    }
    public Dto$HttpHeaderOrBuilder getHeadersOrBuilder(int i) {
        return headers_.get(i);
    }
    public List<? extends Dto$HttpHeaderOrBuilder> getHeadersOrBuilderList() {
        return headers_;
    }
    public String getMethod() {
        return method_;
    }
    public ByteString getMethodBytes() {
        return ByteString.copyFromUtf8(method_);
    }
    public String getUrl() {
        return url_;
    }
    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(url_);
    }
    public boolean hasContent() {
        return ((bitField0_ & 4) != 0);
    }
    public boolean hasMethod() {
        return ((bitField0_ & 1) != 0);
    }
    public boolean hasUrl() {
        return ((bitField0_ & 2) != 0);
    }
    static {
        Dto$HttpRequest defaultInstance = new Dto$HttpRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Dto$HttpRequest.class, defaultInstance);
    }
}
