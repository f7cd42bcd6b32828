/*
 * Builds a Backend from a BackendConfig; each implementation chooses which backend.
 */
package app.transport;

public interface BackendFactory {

    Backend create(BackendConfig backendconfig);
}
