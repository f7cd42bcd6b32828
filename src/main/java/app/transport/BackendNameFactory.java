/*
 * Produces a Backend from a single string chosen by the caller.
 */
package app.transport;

public interface BackendNameFactory {

    Backend createBackend(String s);
}
