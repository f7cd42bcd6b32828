// Stand-in for WorkManager's Worker (androidx.work is AAR-only): synchronous work run on the manager's thread.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {

    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract Result doWork();

    @Override
    final Result runWork() {
        return doWork();
    }
}
