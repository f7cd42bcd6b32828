package app.proto;

/**
 * A message type's handle: its default instance, which also makes new instances.
 */
public interface MessageParser {
}
