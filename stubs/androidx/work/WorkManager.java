// Stand-in for WorkManager (androidx.work is AAR-only): runs each enqueued worker on a background thread and records its WorkInfo.
package androidx.work;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Set;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class WorkManager {
    private static WorkManager instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<UUID, WorkInfo> infos = new ConcurrentHashMap<>();
    private final Map<UUID, List<Consumer<WorkInfo>>> listeners = new ConcurrentHashMap<>();
    private final Set<UUID> cancelled = ConcurrentHashMap.newKeySet();

    private WorkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager(context);
        }
        return instance;
    }

    public void enqueue(WorkRequest request) {
        UUID id = request.getId();
        update(new WorkInfo(id, WorkInfo.State.ENQUEUED, Data.EMPTY));
        executor.execute(() -> {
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
            update(new WorkInfo(id, state, result.getOutputData()));
        });
    }

    /** The latest WorkInfo of a request, or null if it was never enqueued. */
    WorkInfo currentWorkInfo(UUID id) {
        return infos.get(id);
    }

    /** Listeners are told of each state change on the main thread, starting with the current one. */
    void addListener(UUID id, Consumer<WorkInfo> listener) {
        listeners.computeIfAbsent(id, k -> new ArrayList<>()).add(listener);
        WorkInfo current = infos.get(id);
        if (current != null) {
            mainHandler.post(() -> listener.accept(current));
        }
    }

    /** The request's WorkInfo as LiveData: each change is set on the main thread. */
    public LiveData<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
        MutableLiveData<WorkInfo> liveData = new MutableLiveData<>();
        addListener(id, liveData::setValue);
        return liveData;
    }

    /** A cancelled request ends as CANCELLED; a result its worker still returns is dropped. */
    public void cancelWorkById(UUID id) {
        cancelled.add(id);
        update(new WorkInfo(id, WorkInfo.State.CANCELLED, Data.EMPTY));
    }

    private void update(WorkInfo info) {
        if (cancelled.contains(info.getId()) && info.getState() != WorkInfo.State.CANCELLED) return;
        infos.put(info.getId(), info);
        List<Consumer<WorkInfo>> list = listeners.get(info.getId());
        if (list != null) {
            for (Consumer<WorkInfo> listener : new ArrayList<>(list)) {
                mainHandler.post(() -> listener.accept(info));
            }
        }
    }
}
