package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

/**
 * A message that can copy itself.
 */
public interface CopyableMessage {
    ByteString getUnknownFields();

    Object clone();

    MessageParser getParserForType();

    CopyableMessage copy();

    MessageParser getDefaultInstanceForType();

    void writeTo(CodedOutputStream output);
}
