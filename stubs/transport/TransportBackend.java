// Stand-in for DataTransport's Uploader (an AAR-only library) under its renamed name: holds what an
// upload of stored events needs.
package transport;

import android.content.Context;

import app.transport.BackendNameFactory;

import codec.CodecFactory;

import java.util.concurrent.Executor;

import v4.EventStore;

import web.WebClient;

public final class TransportBackend {
    public final Context context;
    public final BackendNameFactory backends;
    public final WebClient registry;
    public final TransportConfig scheduler;
    public final Executor executor;
    public final EventStore store;
    public final CodecFactory codecs;

    public TransportBackend(Context context, BackendNameFactory backends, WebClient registry, TransportConfig scheduler, Executor executor, EventStore store, CodecFactory codecs) {
        this.context = context;
        this.backends = backends;
        this.registry = registry;
        this.scheduler = scheduler;
        this.executor = executor;
        this.store = store;
        this.codecs = codecs;
    }
}
