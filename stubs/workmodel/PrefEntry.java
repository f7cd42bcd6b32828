// Stand-in for WorkManager's Preference entity (androidx.work is AAR-only): a named long value.
package workmodel;

public final class PrefEntry {
    public final String key;
    public final Long value;

    public PrefEntry(String key, long value) {
        this.key = key;
        this.value = value;
    }
}
