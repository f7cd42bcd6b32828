// Stand-in for CameraX's DeferrableSurface (androidx.camera is AAR-only): a surface a session draws into.
package androidx.camera.core.impl;

import android.view.Surface;

public class DeferrableSurface {
    public final Surface surface;

    public DeferrableSurface(Surface surface) {
        this.surface = surface;
    }
}
