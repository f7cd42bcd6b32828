// Stand-in for WorkManager's ListenableWorker (androidx.work is AAR-only); the app context is also kept as renamed field a.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    public final Context a;
    private final WorkerParameters params;

    public ListenableWorker(Context context, WorkerParameters params) {
        this.a = context.getApplicationContext();
        this.params = params;
    }

    public final Context getApplicationContext() {
        return a;
    }

    public final Data getInputData() {
        return params.getInputData();
    }

    /** Runs the work on the calling (background) thread and returns its result. */
    abstract Result runWork() throws Exception;

    public abstract static class Result {
        private final Data outputData;

        Result(Data outputData) {
            this.outputData = outputData;
        }

        public Data getOutputData() {
            return outputData;
        }

        public static Result success(Data outputData) {
            return new Success(outputData);
        }

        public static Result failure(Data outputData) {
            return new Failure(outputData);
        }

        public static final class Success extends Result {
            public Success(Data outputData) {
                super(outputData);
            }
        }

        public static final class Failure extends Result {
            public Failure(Data outputData) {
                super(outputData);
            }
        }
    }
}
