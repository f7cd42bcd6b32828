// Stand-in for CameraX's TextureViewImpl (renamed; androidx.camera is AAR-only): the preview's surface
// request and the completer waiting for the next frame.
package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class e_2 {
    // the surface request
    public SurfaceRequest h;
    // the next-frame completer
    public final AtomicReference<CallbackToFutureAdapter.Completer> k = new AtomicReference<>();
}
