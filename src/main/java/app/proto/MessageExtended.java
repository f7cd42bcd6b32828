/*
 * Adds serialization to ProtoMessageOwner: serialized size, writing to a CodedOutputStream,
 * unknown fields and parser lookups.
 */
package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

public interface MessageExtended extends ProtoMessageOwner {
    int getSerializedSize();

    void writeTo(CodedOutputStream configWriter);

    ByteString getUnknownFields();

    MessageParser getParserForType();

    MessageParser getDefaultInstanceForType();
}
