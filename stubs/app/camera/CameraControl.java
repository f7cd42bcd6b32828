// Stand-in for CameraX's Camera2CameraControlImpl (androidx.camera is AAR-only; the app's code names it in
// its own package): hands each capture result to the listeners until one says it is done.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.ArrayList;
import java.util.List;

public final class CameraControl {
    /** Hears capture results; returns true when it needs no more. */
    public interface CaptureResultListener {
        boolean onCaptureResult(TotalCaptureResult result);
    }

    /** The session's capture callback, fanning results out to the listeners. */
    public static final class SessionCallback extends CameraCaptureSession.CaptureCallback {
        public final List<CaptureResultListener> captureListeners = new ArrayList<>();

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            List<CaptureResultListener> done = new ArrayList<>();
            for (CaptureResultListener listener : new ArrayList<>(captureListeners)) {
                if (listener.onCaptureResult(result)) {
                    done.add(listener);
                }
            }
            captureListeners.removeAll(done);
        }
    }

    public final SessionCallback session = new SessionCallback();

    public void addCaptureListener(CaptureResultListener listener) {
        session.captureListeners.add(listener);
    }
}
