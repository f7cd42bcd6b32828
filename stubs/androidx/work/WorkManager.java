// Stand-in for WorkManager (androidx.work is AAR-only): runs each enqueued worker on a background thread and records its WorkInfo.
package androidx.work;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.WorkDatabase;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkManager {
    private static WorkManager instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<UUID, WorkInfo> infos = new ConcurrentHashMap<>();
    private final Map<UUID, MutableLiveData<WorkInfo>> liveInfos = new ConcurrentHashMap<>();
    /** The work specs, tags and alarm ids, kept in SQLite. */
    public final WorkDatabase database;

    private WorkManager(Context context) {
        this.context = context.getApplicationContext();
        this.database = new WorkDatabase(this.context);
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WorkManager(context);
        }
        return instance;
    }

    public void enqueue(WorkRequest request) {
        UUID id = request.getId();
        update(new WorkInfo(id, WorkInfo.State.ENQUEUED, Data.EMPTY));
        executor.execute(() -> {
            if (infos.get(id).getState() == WorkInfo.State.CANCELLED) {
                return;
            }
            update(new WorkInfo(id, WorkInfo.State.RUNNING, Data.EMPTY));
            ListenableWorker.Result result;
            try {
                ListenableWorker worker = request.workerClass
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters(id, request.inputData));
                result = worker.runWork();
            } catch (Exception e) {
                result = new ListenableWorker.Result.Failure(Data.EMPTY);
            }
            WorkInfo.State state = result instanceof ListenableWorker.Result.Success
                    ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED;
            synchronized (this) {
                if (infos.get(id).getState() != WorkInfo.State.CANCELLED) {
                    update(new WorkInfo(id, state, result.getOutputData()));
                }
            }
        });
    }

    /** Work not yet finished is marked cancelled; a worker already running is not interrupted. */
    public synchronized void cancelWorkById(UUID id) {
        WorkInfo current = infos.get(id);
        if (current != null && !current.getState().isFinished()) {
            update(new WorkInfo(id, WorkInfo.State.CANCELLED, Data.EMPTY));
        }
    }

    /** The request's WorkInfo as it changes, delivered on the main thread. */
    public LiveData<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
        MutableLiveData<WorkInfo> live = liveInfos.computeIfAbsent(id, k -> new MutableLiveData<>());
        WorkInfo current = infos.get(id);
        if (current != null) {
            live.postValue(current);
        }
        return live;
    }

    private synchronized void update(WorkInfo info) {
        infos.put(info.getId(), info);
        database.putWorkSpec(info.getId().toString(), info.getState().ordinal(), Data.toByteArrayInternal(info.getOutputData()));
        MutableLiveData<WorkInfo> live = liveInfos.get(info.getId());
        if (live != null) {
            live.postValue(info);
        }
    }
}
