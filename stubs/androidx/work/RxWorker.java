// Stand-in for WorkManager's RxWorker (androidx.work is AAR-only): the work is the Single that createWork returns.
package androidx.work;

import android.content.Context;

import io.reactivex.Single;

public abstract class RxWorker extends ListenableWorker {

    public RxWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract Single<Result> createWork();

    @Override
    final Result runWork() {
        return createWork().blockingGet();
    }
}
