// Stand-in for CameraX's SurfaceRequest (androidx.camera is AAR-only): the camera's request for a surface to
// draw the preview into; the result is reported when the camera is done with it.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class SurfaceRequest {
    /** What became of a provided surface. */
    public static final class Result {
        public static final int RESULT_SURFACE_USED_SUCCESSFULLY = 0;
        public static final int RESULT_WILL_NOT_PROVIDE_SURFACE = 4;

        public final int resultCode;
        public final Surface surface;

        public Result(int resultCode, Surface surface) {
            this.resultCode = resultCode;
            this.surface = surface;
        }
    }

    public final Size resolution;
    private Surface surface;
    private Executor resultExecutor;
    private Consumer<Result> resultListener;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = resultListener;
    }

    // The camera has stopped drawing into the provided surface.
    public void release() {
        if (resultListener != null) {
            Result result = new Result(Result.RESULT_SURFACE_USED_SUCCESSFULLY, surface);
            Consumer<Result> listener = resultListener;
            resultListener = null;
            resultExecutor.execute(() -> listener.accept(result));
        }
    }
}
