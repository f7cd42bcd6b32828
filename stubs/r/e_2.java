// Stand-in for CameraX's CameraDeviceCompat (renamed; androidx.camera is AAR-only): creates capture sessions
// on a camera device.
package r;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import s.g_2;

public final class e_2 {
    /** The device's implementation. */
    public static final class Impl {
        public final CameraDevice device;

        Impl(CameraDevice device) {
            this.device = device;
        }

        // createCaptureSession
        public void a(g_2 config) throws CameraAccessException {
            device.createCaptureSession(new SessionConfiguration(SessionConfiguration.SESSION_REGULAR, config.outputs, config.executor, config.callback));
        }
    }

    public final Impl a;

    public e_2(CameraDevice device) {
        this.a = new Impl(device);
    }
}
