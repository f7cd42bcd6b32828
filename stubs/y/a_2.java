// Stand-in for CameraX's MainThreadAsyncHandler (renamed; androidx.camera is AAR-only).
package y;

import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    private static Handler handler;

    private a_2() {
    }

    // getInstance
    public static synchronized Handler e() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
