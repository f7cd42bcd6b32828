// Stand-in for CameraX's CameraCaptureCallback (renamed; androidx.camera is AAR-only): told about captures.
package capture;

public abstract class CaptureCallback {
    public void onCaptureCompleted(Object result) {
    }

    public void onCaptureCancelled() {
    }
}
