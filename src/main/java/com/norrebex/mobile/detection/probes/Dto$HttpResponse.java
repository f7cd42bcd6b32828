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

/** An HTTP response marked by the server ("uniqueid" header), with the request's user agent and url. */
public final class Dto$HttpResponse extends
        GeneratedMessageLite<Dto$HttpResponse, Dto$HttpResponse.Builder> {
    private Dto$HttpResponse() {
        requestUA_ = "";
        url_ = "";
        headers_ = emptyProtobufList();
        body_ = "";
        certificates_ = emptyProtobufList();
    }

    private int bitField0_;
    private String requestUA_;

    public boolean hasRequestUA() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public String getRequestUA() {
        return requestUA_;
    }

    private void setRequestUA(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000001;
        requestUA_ = value;
    }

    private String url_;

    public boolean hasUrl() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public String getUrl() {
        return url_;
    }

    private void setUrl(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000002;
        url_ = value;
    }

    private int statusCode_;

    public boolean hasStatusCode() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public int getStatusCode() {
        return statusCode_;
    }

    private void setStatusCode(int value) {
        bitField0_ |= 0x00000004;
        statusCode_ = value;
    }

    private Internal.ProtobufList<Dto$HttpHeader> headers_;

    public List<Dto$HttpHeader> getHeadersList() {
        return headers_;
    }

    public int getHeadersCount() {
        return headers_.size();
    }

    public Dto$HttpHeader getHeaders(int index) {
        return headers_.get(index);
    }

    private void ensureHeadersIsMutable() {
        Internal.ProtobufList<Dto$HttpHeader> tmp = headers_;
        if (!tmp.isModifiable()) {
            headers_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addHeaders(Dto$HttpHeader value) {
        Objects.requireNonNull(value);
        ensureHeadersIsMutable();
        headers_.add(value);
    }

    private void addAllHeaders(Iterable<? extends Dto$HttpHeader> values) {
        ensureHeadersIsMutable();
        AbstractMessageLite.addAll(values, headers_);
    }

    private String body_;

    public boolean hasBody() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    public String getBody() {
        return body_;
    }

    private void setBody(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000008;
        body_ = value;
    }

    private Internal.ProtobufList<Dto$CertDetails> certificates_;

    public List<Dto$CertDetails> getCertificatesList() {
        return certificates_;
    }

    public int getCertificatesCount() {
        return certificates_.size();
    }

    public Dto$CertDetails getCertificates(int index) {
        return certificates_.get(index);
    }

    private void ensureCertificatesIsMutable() {
        Internal.ProtobufList<Dto$CertDetails> tmp = certificates_;
        if (!tmp.isModifiable()) {
            certificates_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addCertificates(Dto$CertDetails value) {
        Objects.requireNonNull(value);
        ensureCertificatesIsMutable();
        certificates_.add(value);
    }

    private void addAllCertificates(Iterable<? extends Dto$CertDetails> values) {
        ensureCertificatesIsMutable();
        AbstractMessageLite.addAll(values, certificates_);
    }

    public static Dto$HttpResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$HttpResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$HttpResponse parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Dto$HttpResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Dto$HttpResponse, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setUserAgent(String value) {
            copyOnWrite();
            instance.setRequestUA(value);
            return this;
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }

        public Builder setStatusCode(int value) {
            copyOnWrite();
            instance.setStatusCode(value);
            return this;
        }

        public Builder addAllHeaders(Iterable<? extends Dto$HttpHeader> values) {
            copyOnWrite();
            instance.addAllHeaders(values);
            return this;
        }

        public Builder setBody(String value) {
            copyOnWrite();
            instance.setBody(value);
            return this;
        }

        public Builder addAllCertificates(Iterable<? extends Dto$CertDetails> values) {
            copyOnWrite();
            instance.addAllCertificates(values);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Dto$HttpResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "requestUA_", "url_", "statusCode_", "headers_", Dto$HttpHeader.class, "body_", "certificates_", Dto$CertDetails.class};
                String info = "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0002\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1004\u0002\u0004\u001b\u0005\u1008\u0003\u0006\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Dto$HttpResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$HttpResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Dto$HttpResponse>(DEFAULT_INSTANCE);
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

    private static final Dto$HttpResponse DEFAULT_INSTANCE;
    static {
        Dto$HttpResponse defaultInstance = new Dto$HttpResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Dto$HttpResponse.class, defaultInstance);
    }

    public static Dto$HttpResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Dto$HttpResponse> PARSER;

    public static Parser<Dto$HttpResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
