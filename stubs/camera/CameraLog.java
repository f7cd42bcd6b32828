// Stand-in for CameraX's Logger (renamed): messages at or above the minimum level go to the device log.
package camera;

import android.util.Log;

public final class CameraLog {
    public static int minLogLevel = Log.DEBUG;

    private CameraLog() {
    }

    public static void debug(String tag, String message, Throwable throwable) {
        if (minLogLevel <= Log.DEBUG && Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, throwable);
        }
    }
}
