package codec;

/**
 * The telemetry backend's last dependency; nothing in the first commit calls a member of it.
 */
public interface CodecFactory {
}
