// Stand-in for Guava's ListenableFuture as CameraX names it (renamed): a future whose result can be followed.
package i7;

import concurrency.ListenableFuture;

public interface a_2<V> extends ListenableFuture<V> {
}
