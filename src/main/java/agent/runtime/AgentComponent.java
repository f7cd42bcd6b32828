package agent.runtime;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members of its own beyond those of Component.
 */
public interface AgentComponent extends MessageLiteOrBuilder {
}
