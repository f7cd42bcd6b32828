// Stand-in for WorkManager's WorkInfo (androidx.work is AAR-only): a request's state and output;
// the state and output are also kept as renamed fields b and c.
package androidx.work;

import java.util.UUID;

public final class WorkInfo {
    private final UUID id;
    public final State b;
    public final Data c;

    WorkInfo(UUID id, State state, Data outputData) {
        this.id = id;
        this.b = state;
        this.c = outputData;
    }

    public UUID getId() {
        return id;
    }

    public State getState() {
        return b;
    }

    public Data getOutputData() {
        return c;
    }

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }
}
