// Stand-in for CameraX's TextureViewImpl surface-result callback (renamed; androidx.camera is AAR-only):
// completes the future with the surface request's result.
package concurrent;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.function.Consumer;

public final class SurfaceCompleter implements Consumer<SurfaceRequest.Result> {
    private final CallbackToFutureAdapter.Completer completer;

    public SurfaceCompleter(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(SurfaceRequest.Result result) {
        completer.set(result);
    }
}
