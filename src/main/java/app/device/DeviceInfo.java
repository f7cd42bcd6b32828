package app.device;

/**
 * Handed to FirelogInitializer, which reads nothing from it.
 */
public final class DeviceInfo {
}
