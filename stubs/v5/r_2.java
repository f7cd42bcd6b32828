// Stand-in for CameraX's CameraXExecutors (renamed; androidx.camera is AAR-only).
package v5;

import java.util.concurrent.Executor;

public final class r_2 {
    private r_2() {
    }

    // directExecutor: runs each task at once on the calling thread
    public static Executor k() {
        return Runnable::run;
    }
}
