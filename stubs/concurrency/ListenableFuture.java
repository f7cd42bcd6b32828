// Stand-in for Guava's ListenableFuture (renamed; CameraX returns it): a Future that runs listeners when done.
package concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
