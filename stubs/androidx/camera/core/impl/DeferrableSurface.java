// Stand-in for CameraX's DeferrableSurface (androidx.camera is AAR-only): a surface a session draws into,
// with the completer told when it terminates.
package androidx.camera.core.impl;

import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class DeferrableSurface {
    /** The surface was closed before it could be used. */
    public static final class SurfaceClosedException extends Exception {
        public SurfaceClosedException(String message) {
            super(message);
        }
    }

    // the lock
    public final Object a = new Object();
    // the termination completer
    public CallbackToFutureAdapter.Completer d;
    public final Surface surface;

    public DeferrableSurface(Surface surface) {
        this.surface = surface;
    }
}
