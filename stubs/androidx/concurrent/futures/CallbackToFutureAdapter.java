// Stand-in for androidx.concurrent's CallbackToFutureAdapter (an AAR-only library): a future that a callback
// completes through the Completer it is handed.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.ListenableFuture;

import futures.ChainedFuture;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    /** Hands the completer to the callback; the result only labels the future. */
    public interface Resolver {
        Object attachCompleter(Completer completer) throws Exception;
    }

    /** Completes one future, once. */
    public static final class Completer<T> {
        final ChainedFuture<Object, T> future = ChainedFuture.settable();

        public boolean set(T value) {
            return future.complete(value, null);
        }

        public boolean setException(Throwable t) {
            return future.complete(null, t);
        }

        public boolean setCancelled() {
            return future.cancel(false);
        }
    }

    public static <T> ListenableFuture<T> getFuture(Resolver resolver) {
        Completer<T> completer = new Completer<>();
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }
}
