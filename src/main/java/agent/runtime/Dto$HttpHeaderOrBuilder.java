package agent.runtime;

import com.google.protobuf.MessageLiteOrBuilder;

/** The HttpHeader message's read side; its getters stay on the message itself. */
public interface Dto$HttpHeaderOrBuilder extends MessageLiteOrBuilder {
}
