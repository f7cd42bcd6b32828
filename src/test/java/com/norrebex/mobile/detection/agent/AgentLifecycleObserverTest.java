package com.norrebex.mobile.detection.agent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import agent.runtime.AppStateMonitor;

@RunWith(RobolectricTestRunner.class)
public class AgentLifecycleObserverTest {

    /** The app going to the background and back reaches the listener as inactive, then active. */
    @Test
    public void processMovesReachTheListener() {
        List<String> heard = new ArrayList<>();
        AgentLifecycleObserver observer = new AgentLifecycleObserver();
        observer.addListener(new AppStateMonitor.Listener() {
            @Override
            public void onActive() {
                heard.add("active");
            }

            @Override
            public void onInactive() {
                heard.add("inactive");
            }
        });
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.pause().stop();
        activity.start().resume();
        assertEquals(List.of("inactive", "active"), heard);
    }
}
