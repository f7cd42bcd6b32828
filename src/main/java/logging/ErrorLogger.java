package logging;

import android.util.Log;

/**
 * Logs errors the app catches but does not show.
 */
public final class ErrorLogger {

    private static final String TAG = "Access";

    public static final Tree tree = new Tree();

    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    /**
     * Writes a message, formatted with its arguments when there are any.
     */
    public static final class Tree {
        public void log(String message, Object... args) {
            Log.d(TAG, args.length == 0 ? String.valueOf(message) : String.format(message, args));
        }
    }
}
