package app.transport;

import events.TransportEvent;

/**
 * A batch of events sent to one backend, with the backend's extra bytes.
 */
public abstract class BackendRequestBase {

    public abstract Iterable<TransportEvent> getEvents();

    public abstract byte[] getExtras();

    /** Collects the parts of a request before it is built. */
    public static final class Builder {
    }
}
