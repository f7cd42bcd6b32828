// Stand-in for CameraX's CaptureCallbackContainer (androidx.camera is AAR-only; named in the app's package):
// a camera2 capture callback carried as a CameraX one.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import capture.CaptureCallback;

public final class CaptureCallbackAdapter extends CaptureCallback {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackAdapter(CameraCaptureSession.CaptureCallback captureCallback) {
        this.captureCallback = captureCallback;
    }
}
