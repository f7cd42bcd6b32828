/*
 * Defines a transport backend: send turns a BackendRequestBase into a BackendResponse, and
 * decorate maps one TransportEvent to another.
 */
package app.transport;

import com.google.android.datatransport.runtime.backends.BackendResponse;

import events.TransportEvent;

public interface Backend
{

    public abstract BackendResponse send(BackendRequestBase backendrequestbase);

    public abstract TransportEvent decorate(TransportEvent event);
}
