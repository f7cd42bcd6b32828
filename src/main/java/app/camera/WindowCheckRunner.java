package app.camera;

import clf.WindowFocusMonitor;

/** Runs the overlay check of the monitor's foreground probe, on its own thread. */
public final class WindowCheckRunner implements Runnable {
    private final WindowFocusMonitor monitor;

    public WindowCheckRunner(WindowFocusMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.getSession().checkOverlay();
    }
}
