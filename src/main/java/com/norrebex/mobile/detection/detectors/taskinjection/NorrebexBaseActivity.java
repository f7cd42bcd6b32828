package com.norrebex.mobile.detection.detectors.taskinjection;

import android.app.Activity;
import android.os.Bundle;

import app.ui.bind.CalendarStyles;
import app.ui.bind.EmulatorDetector;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import agent.runtime.TaskCheck;
import agent.runtime.ActivityTaskGuard;
import agent.runtime.ProbeFactory;

import tasks.ActivityStarter;

/**
 * onCreate installs an ActivityTaskGuard as the controller. onStart launches an ActivityStarter on
 * a new thread each time the activity starts.
 */
public abstract class NorrebexBaseActivity extends Activity {
    public Function0 callback;
    public TaskCheck controller;

    /**
     * When the guard's singleTask flag is set, this sends one task-injection probe per registered
     * TaskListener, each tagged with its own owner's session id. The optional callback then runs
     * whether or not any probes were sent.
     */
    public static final void reportTaskInjection(NorrebexBaseActivity norrebexBaseActivity) {
        Intrinsics.checkNotNullParameter(norrebexBaseActivity, "this$0");
        if (((ActivityTaskGuard) norrebexBaseActivity.getController()).singleTask) {
            for (ActivityTaskGuard.TaskListener taskListener : (Set<ActivityTaskGuard.TaskListener>) ActivityTaskGuard.TaskListener.instances) {
                Function2 probeCallback = taskListener.callback;
                // A listener with no callback throws here, which stops the loop and skips the
                // callback below.
                if (probeCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                GeneratedMessageLite probe =
                        ProbeFactory.INSTANCE.getBuilder().setTaskInjection( ( (CalendarStyles) taskListener.owner.getTracker() ).runTaskInjectionProbe() ).build();
                Intrinsics.checkNotNullExpressionValue(probe, "Probe.builder\n          \u2026\n                .build()");
                        ( (EmulatorDetector) taskListener.owner.getResources() ).reset(new String[0]);
                probeCallback.invoke(probe,(( (EmulatorDetector) taskListener.owner.getResources() ).getSession()).id);
            }
        }
        Function0 callback = norrebexBaseActivity.getCallback();
        if (callback != null) {
            callback.invoke();
        }
    }

    public final Function0 getCallback() {
        return this.callback;
    }

    /**
     * Throws if read before onCreate has set the controller.
     */
    public final TaskCheck getController() {
        TaskCheck activityController = this.controller;
        if (activityController != null) {
            return activityController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("controller");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setController(new ActivityTaskGuard(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        new Thread(new ActivityStarter(this)).start();
    }

    public final void setCallback(Function0 callback2) {
        this.callback = callback2;
    }

    public final void setController(TaskCheck activityController) {
        Intrinsics.checkNotNullParameter(activityController, "<set-?>");
        this.controller = activityController;
    }
}
