package agent.runtime;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities and tells the registered sinks: a created activity is handed to
 * discard, a resumed one to accept, a paused one to offer; arm when the app comes to the
 * foreground and flush when its last activity stops.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public boolean trackingEnabled = true;
    public boolean appsProbeEnabled = true;
    private final List<BatchSink> listeners = new ArrayList<>();
    private int started;

    public ActivityLifecycleTracker(Application application) {
        this.application = application;
    }

    public synchronized void addListener(BatchSink listener) {
        listeners.add(listener);
    }

    /** Tracking while any sink is registered. */
    public synchronized boolean isTracking() {
        return !listeners.isEmpty();
    }

    public synchronized void reset() {
        listeners.clear();
    }

    private synchronized List<BatchSink> sinks() {
        return new ArrayList<>(listeners);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (BatchSink sink : sinks()) sink.discard(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (BatchSink sink : sinks()) sink.arm();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (BatchSink sink : sinks()) sink.accept(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (BatchSink sink : sinks()) sink.offer(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            for (BatchSink sink : sinks()) sink.flush();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
