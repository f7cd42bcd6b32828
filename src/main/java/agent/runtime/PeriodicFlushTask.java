/*
 * A TimerTask that, each time the timer fires, calls cancelPending on the WindowFocusMonitor it
 * was given.
 */
package agent.runtime;

import clf.WindowFocusMonitor;

import java.util.TimerTask;

public final class PeriodicFlushTask extends TimerTask {

    @Override
    public void run() {
        this.flusher.cancelPending();
    }

    public final WindowFocusMonitor flusher;

    public PeriodicFlushTask(WindowFocusMonitor flusher) {
        this.flusher = flusher;
    }
}
