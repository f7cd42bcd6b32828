// Stand-in for Play services' Task: the result of work run on an executor.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.SuccessListener;

public final class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    public static <T> Task<T> call(Executor executor, Callable<T> work) {
        Task<T> task = new Task<>();
        executor.execute(() -> {
            try {
                task.finish(work.call(), null);
            } catch (Exception e) {
                task.finish(null, e);
            }
        });
        return task;
    }

    private void finish(T result, Exception exception) {
        List<Runnable> toRun;
        synchronized (this) {
            this.result = result;
            this.exception = exception;
            this.complete = true;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }

    // Listeners run on the main thread once the task is complete.
    private void whenComplete(Runnable listener) {
        Runnable onMain = () -> new Handler(Looper.getMainLooper()).post(listener);
        synchronized (this) {
            if (!complete) {
                listeners.add(onMain);
                return;
            }
        }
        onMain.run();
    }

    // addOnSuccessListener
    public Task<T> f(SuccessListener<? super T> listener) {
        whenComplete(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    // addOnFailureListener
    public Task<T> d(f6.d_2 listener) {
        whenComplete(() -> {
            if (exception != null) {
                listener.h(exception);
            }
        });
        return this;
    }

    // isSuccessful
    public synchronized boolean p() {
        return complete && exception == null;
    }

    // getResult
    public synchronized T l() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }
}
