// Stand-in for WorkManager's WorkRequest (androidx.work is AAR-only); the id is also kept as renamed field a.
package androidx.work;

import java.util.UUID;

public abstract class WorkRequest {
    public final UUID a;
    final Class<? extends ListenableWorker> workerClass;
    final Data inputData;

    WorkRequest(Class<? extends ListenableWorker> workerClass, Data inputData) {
        this.a = UUID.randomUUID();
        this.workerClass = workerClass;
        this.inputData = inputData;
    }

    public UUID getId() {
        return a;
    }
}
