package app.camera;

/**
 * Executes a capture session operation based on the provided mode.
 * <p>This runnable either forwards the state callback to the session's callback, or removes
 * the session from its tracking lists before notifying it.</p>
 */
public final class CameraRunnable implements Runnable {
    /**
     * Mode 0 only forwards the callback. Any other value untracks the session first.
     */
    public final int mode;
    public final androidx.camera.camera2.internal.d_2 camera;
    public final androidx.camera.camera2.internal.c_2 stateCallback;

    /**
     * Constructs a CameraRunnable with the given session, state callback, and mode.
     *
     * @param camera the session to operate on
     * @param stateCallback the associated state callback
     * @param mode selects the operation to run
     */
    public CameraRunnable(final androidx.camera.camera2.internal.d_2 camera, final androidx.camera.camera2.internal.c_2 stateCallback, final int mode) {
        this.mode = mode;
        this.camera = camera;
        this.stateCallback = stateCallback;
    }

    /**
     * Executes the operation based on the runnable's mode.
     * <p>
     * If the mode is 0, only the session's callback is notified.
     * Otherwise, the session is removed from the tracking lists, then notified.
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                camera.f.r(stateCallback);
                break;
            default:
                final androidx.camera.camera2.internal.b_2 b = camera.b;
                // Both lists change under b.b, so other holders of that lock never see the session
                // in just one of them.
                synchronized (b.b) {
                    b.c.remove(camera);
                    b.d.remove(camera);
                }
                // Removal comes before both notifications, so the callbacks see the session as
                // already untracked.
                camera.r(stateCallback);
                camera.f.n(stateCallback);
                break;
        }
    }
}
