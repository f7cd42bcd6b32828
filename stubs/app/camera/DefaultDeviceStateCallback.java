// Stand-in for CameraX's empty device state callback (androidx.camera is AAR-only; named in the app's package).
package app.camera;

import android.hardware.camera2.CameraDevice;

public final class DefaultDeviceStateCallback extends CameraDevice.StateCallback {
    @Override
    public void onOpened(CameraDevice camera) {
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
    }

    @Override
    public void onError(CameraDevice camera, int error) {
    }
}
