package app.transport;

/**
 * What a BackendFactory creates a backend from (made by SessionCrypto for a backend name).
 */
public final class BackendConfig {
}
