// Stand-in for Play services' Task: the result of work run on an executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;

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

    private synchronized void finish(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        this.complete = true;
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
