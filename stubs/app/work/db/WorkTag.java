// Stand-in for WorkManager's WorkTag entity (androidx.work is AAR-only): one tag of one work spec.
package app.work.db;

public final class WorkTag {
    public final String tag;
    public final String workSpecId;

    public WorkTag(String tag, String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
