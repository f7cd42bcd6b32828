// Stand-in for CameraX's SynchronizedCaptureSessionBaseImpl (renamed; androidx.camera is AAR-only): a
// capture session that holds its output surfaces and passes its state on to the caller's callback.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.List;

public class d_2 extends c_2 {
    // the lock
    public final Object a = new Object();
    // the session repository
    public final b_2 b;
    // the caller's state callback
    public final c_2 f;
    // the open-session completer
    public CallbackToFutureAdapter.Completer i;
    private final List<DeferrableSurface> heldSurfaces = new ArrayList<>();

    public d_2(b_2 repository, c_2 callback) {
        this.b = repository;
        this.f = callback;
    }

    // holdDeferrableSurfaces
    public void t(List<DeferrableSurface> surfaces) throws DeferrableSurface.SurfaceClosedException {
        for (DeferrableSurface surface : surfaces) {
            if (surface.surface == null || !surface.surface.isValid()) {
                throw new DeferrableSurface.SurfaceClosedException("Surface closed: " + surface);
            }
        }
        heldSurfaces.clear();
        heldSurfaces.addAll(surfaces);
    }

    @Override
    public void r(c_2 session) {
        f.r(session);
    }
}
