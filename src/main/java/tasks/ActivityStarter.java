package tasks;

import com.norrebex.mobile.detection.detectors.taskinjection.NorrebexBaseActivity;

/** Runs the task-injection report of an activity that has just started. */
public final class ActivityStarter implements Runnable {
    private final NorrebexBaseActivity activity;

    public ActivityStarter(NorrebexBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NorrebexBaseActivity.reportTaskInjection(activity);
    }
}
