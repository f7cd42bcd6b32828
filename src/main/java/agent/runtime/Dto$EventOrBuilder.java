package agent.runtime;

import com.google.protobuf.MessageLiteOrBuilder;

/** The Event message's read side; its getters stay on the message itself. */
public interface Dto$EventOrBuilder extends MessageLiteOrBuilder {
}
