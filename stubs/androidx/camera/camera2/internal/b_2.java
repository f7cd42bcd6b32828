// Stand-in for CameraX's CaptureSessionRepository (renamed; androidx.camera is AAR-only): the open and the
// closing capture sessions.
package androidx.camera.camera2.internal;

import java.util.LinkedHashSet;
import java.util.Set;

public final class b_2 {
    // the lock
    public final Object b = new Object();
    // the open sessions
    public final Set<d_2> c = new LinkedHashSet<>();
    // the closing sessions
    public final Set<d_2> d = new LinkedHashSet<>();
}
