// Stand-in for CameraX's CameraManagerCompat (renamed; androidx.camera is AAR-only): the device's camera
// manager with the handler its callbacks run on.
package r;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

public final class j_2 {
    public final CameraManager cameraManager;
    public final Handler handler;

    private j_2(CameraManager cameraManager, Handler handler) {
        this.cameraManager = cameraManager;
        this.handler = handler;
    }

    // from
    public static j_2 a(Context context, Handler handler) {
        return new j_2((CameraManager) context.getSystemService(Context.CAMERA_SERVICE), handler);
    }

    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessException {
        return cameraManager.getCameraCharacteristics(cameraId);
    }
}
