package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;

import lite.Component;

/**
 * Contract for a lite message: builders for a new or copied message, serialized size, ByteString
 * conversion, and writing to a CodedOutputStream or plain OutputStream; its Builder offers build,
 * buildPartial and mergeFrom.
 */
public interface MessageLite extends Component {
    Builder newBuilderForType();

    Builder toBuilder();

    int getSerializedSize();

    ByteString toByteString();

    void writeTo(CodedOutputStream output) throws IOException;

    void writeTo(OutputStream output) throws IOException;

    public interface Builder extends Component, Cloneable {
        MessageLite build();

        MessageLite buildPartial();

        Builder mergeFrom(MessageLite message);
    }
}
