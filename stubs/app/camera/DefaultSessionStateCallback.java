// Stand-in for CameraX's empty session state callback (androidx.camera is AAR-only; named in the app's package).
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class DefaultSessionStateCallback extends CameraCaptureSession.StateCallback {
    @Override
    public void onConfigured(CameraCaptureSession session) {
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
    }
}
