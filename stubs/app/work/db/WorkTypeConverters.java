// Stand-in for WorkManager's WorkTypeConverters (androidx.work is AAR-only): a stored state number to its state.
package app.work.db;

import androidx.work.WorkInfo;

public final class WorkTypeConverters {
    private WorkTypeConverters() {
    }

    /** States are stored by ordinal: 0 ENQUEUED, 1 RUNNING, 2 SUCCEEDED, 3 FAILED, 4 BLOCKED, 5 CANCELLED. */
    public static WorkInfo.State intToState(int value) {
        return WorkInfo.State.values()[value];
    }
}
