// Stand-in for WorkManager's WorkSpec (androidx.work is AAR-only): only its WorkInfoPojo, one work spec
// as read for a WorkInfo.
package app.work.db;

import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.List;

public final class WorkRecord {
    private WorkRecord() {
    }

    public static final class WorkInfoPojo {
        public String id;
        public WorkInfo.State state;
        public Data output;
        public int runAttemptCount;
        public List<String> tags;
        public List<Data> progress;
    }
}
