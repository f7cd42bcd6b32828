// Stand-in for CameraX's SessionConfig (androidx.camera is AAR-only): what a capture session is opened with.
// Members the app's code calls by letter keep those names.
package androidx.camera.core.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import capture.CaptureCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionConfig {
    /** Told when a session fails. */
    public interface ErrorListener {
        void onError(SessionConfig sessionConfig);
    }

    /** Takes a use case's options into a session config builder (OptionUnpacker). */
    public interface d_2 {
        void a(UseCaseConfig<?> useCaseConfig, b_2 sessionBuilder);
    }

    public final List<DeferrableSurface> surfaces;
    // the device state callbacks
    public final List<CameraDevice.StateCallback> b;
    // the session state callbacks
    public final List<CameraCaptureSession.StateCallback> c;
    public final List<CaptureCallback> captureCallbacks;
    public final List<ErrorListener> errorListeners;
    // the repeating capture config
    public final CaptureConfig f;

    public SessionConfig(List<DeferrableSurface> surfaces, List<CameraDevice.StateCallback> deviceStateCallbacks, List<CameraCaptureSession.StateCallback> sessionStateCallbacks, List<CaptureCallback> captureCallbacks, List<ErrorListener> errorListeners, CaptureConfig repeatingCaptureConfig) {
        this.surfaces = surfaces;
        this.b = Collections.unmodifiableList(deviceStateCallbacks);
        this.c = Collections.unmodifiableList(sessionStateCallbacks);
        this.captureCallbacks = Collections.unmodifiableList(captureCallbacks);
        this.errorListeners = Collections.unmodifiableList(errorListeners);
        this.f = repeatingCaptureConfig;
    }

    // defaultEmptySessionConfig
    public static SessionConfig a() {
        return new SessionConfig(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new CaptureConfig.Builder().build());
    }

    /** Builds a SessionConfig. */
    public static class b_2 {
        // the repeating capture config's builder
        public final CaptureConfig.Builder b = new CaptureConfig.Builder();
        private final List<CameraDevice.StateCallback> deviceStateCallbacks = new ArrayList<>();
        private final List<CameraCaptureSession.StateCallback> sessionStateCallbacks = new ArrayList<>();
        // the callbacks for single (not repeating) captures
        public final List<CaptureCallback> f = new ArrayList<>();
        private final List<ErrorListener> errorListeners = new ArrayList<>();

        // addDeviceStateCallback
        public void b(CameraDevice.StateCallback callback) {
            if (!deviceStateCallbacks.contains(callback)) {
                deviceStateCallbacks.add(callback);
            }
        }

        // addSessionStateCallback
        public void c(CameraCaptureSession.StateCallback callback) {
            if (!sessionStateCallbacks.contains(callback)) {
                sessionStateCallbacks.add(callback);
            }
        }

        public SessionConfig build() {
            return new SessionConfig(new ArrayList<>(), deviceStateCallbacks, sessionStateCallbacks, f, errorListeners, b.build());
        }
    }
}
