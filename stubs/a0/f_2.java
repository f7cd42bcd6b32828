// Stand-in for CameraX's Futures (renamed; androidx.camera is AAR-only): passes a future's outcome on to a
// completer through a function.
package a0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import com.google.common.util.concurrent.ListenableFuture;

public final class f_2 {
    // the identity function
    public static final n.a_2 a = input -> input;

    private f_2() {
    }

    // propagateTransform
    @SuppressWarnings("unchecked")
    public static void f(boolean propagateCancellation, ListenableFuture input, n.a_2 function, CallbackToFutureAdapter.Completer completer, Executor executor) {
        input.addListener(() -> {
            try {
                completer.set(function.a(input.get()));
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (Exception e) {
                completer.setException(e);
            }
        }, executor);
    }
}
