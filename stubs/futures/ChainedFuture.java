// Stand-in for CameraX's chaining future (Futures.transformAsync, renamed): when the input future is done
// (run), the function's future gives this one its value.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainedFuture<I, O> implements ListenableFuture<O>, Runnable {
    private final AsyncFunctionAdapter<I, O> function;
    private final ListenableFuture<? extends I> input;
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private O value;
    private Throwable failure;

    public ChainedFuture(AsyncFunctionAdapter<I, O> function, ListenableFuture<? extends I> input) {
        this.function = function;
        this.input = input;
    }

    /** A future with no input, completed by whoever holds it. */
    public static <I, O> ChainedFuture<I, O> settable() {
        return new ChainedFuture<>(null, null);
    }

    @Override
    public void run() {
        try {
            ListenableFuture<? extends O> output = function.apply(input.get());
            output.addListener(() -> {
                try {
                    complete(output.get(), null);
                } catch (ExecutionException e) {
                    complete(null, e.getCause());
                } catch (Exception e) {
                    complete(null, e);
                }
            }, Runnable::run);
        } catch (ExecutionException e) {
            complete(null, e.getCause());
        } catch (Exception e) {
            complete(null, e);
        }
    }

    public boolean complete(O value, Throwable failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            this.value = value;
            this.failure = failure;
            this.done = true;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable onExecutor = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(onExecutor);
                return;
            }
        }
        onExecutor.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (this) {
            if (done) {
                return false;
            }
            cancelled = true;
        }
        complete(null, new CancellationException());
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized O get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized O get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private O result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
