// Stand-in for WorkManager's SystemIdInfo (androidx.work is AAR-only): the alarm id given to a work spec.
package workmodel;

public final class AlarmIdInfo {
    public final String workSpecId;
    public final int systemId;

    public AlarmIdInfo(String workSpecId, int systemId) {
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }
}
