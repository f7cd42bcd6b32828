package agent.runtime;

import clf.ProbeFlusher;

import java.util.TimerTask;

public final class PeriodicFlushTask extends TimerTask {

    @Override
    public void run() {
        // On each tick the task only calls cancelPending and does nothing else.
        this.flusher.cancelPending();
    }

    public final ProbeFlusher flusher;

    public PeriodicFlushTask(ProbeFlusher flusher) {
        this.flusher = flusher;
    }
}
