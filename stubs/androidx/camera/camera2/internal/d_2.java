// Stand-in for CameraX's SynchronizedCaptureSessionBaseImpl (renamed; androidx.camera is AAR-only): a
// capture session that passes its state on to the caller's callback.
package androidx.camera.camera2.internal;

public class d_2 extends c_2 {
    // the session repository
    public final b_2 b;
    // the caller's state callback
    public final c_2 f;

    public d_2(b_2 repository, c_2 callback) {
        this.b = repository;
        this.f = callback;
    }

    @Override
    public void r(c_2 session) {
        f.r(session);
    }
}
