// Stand-in for CameraX's empty capture callback (androidx.camera is AAR-only; named in the app's package).
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class DefaultCaptureCallback extends CameraCaptureSession.CaptureCallback {
}
