// Stand-in for CameraX's Futures helper that runs a plain function as an async one (renamed): its result
// is an already finished future.
package futures;

import concurrency.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

public final class AsyncFunctionAdapter<I, O> {
    private final Function<? super I, ? extends O> function;

    public AsyncFunctionAdapter(Function<? super I, ? extends O> function) {
        this.function = function;
    }

    public ListenableFuture<O> apply(I input) throws Exception {
        O value = function.apply(input);
        return new ListenableFuture<O>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public O get() {
                return value;
            }

            @Override
            public O get(long timeout, TimeUnit unit) {
                return value;
            }
        };
    }
}
