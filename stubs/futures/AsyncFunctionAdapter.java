// Stand-in for CameraX's Futures helper that runs a plain function as an async one (renamed): its result
// is an already finished future.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.functions.Function;

public final class AsyncFunctionAdapter<I, O> {
    private final Function<? super I, ? extends O> function;

    public AsyncFunctionAdapter(Function<? super I, ? extends O> function) {
        this.function = function;
    }

    public ListenableFuture<O> apply(I input) throws Exception {
        O value = function.apply(input);
        return new DoneFuture<>(value, null);
    }
}
