// Stand-in for CameraX's SynchronizedCaptureSession.StateCallback (renamed; androidx.camera is AAR-only):
// told when a capture session is closed or finished. Nothing is done by default.
package androidx.camera.camera2.internal;

public abstract class c_2 {
    // onClosed
    public void r(c_2 session) {
    }

    // onSessionFinished
    public void n(c_2 session) {
    }
}
