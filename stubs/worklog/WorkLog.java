// Stand-in for WorkManager's Logger (androidx.work is AAR-only): writes to the Android log under "WM-" tags.
package worklog;

import android.util.Log;

public final class WorkLog {
    private static final WorkLog INSTANCE = new WorkLog();

    public static String tagFor(String tag) {
        String prefixed = "WM-" + tag;
        // Android log tags are limited to 23 characters.
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public static WorkLog instance() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
