// Stand-in for CameraX's CameraEventCallbacks (renamed; androidx.camera is AAR-only): the callbacks of camera
// events, none by default.
package p;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public final List<Object> callbacks = new ArrayList<>();

    // createEmptyCallback
    public static c_2 d() {
        return new c_2();
    }
}
