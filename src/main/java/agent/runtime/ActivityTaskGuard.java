package agent.runtime;

import android.app.Activity;
import android.app.ActivityManager;

import app.ui.bind.EmulatorDetector;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTaskGuard implements TaskCheck {

    public final Activity activity;
    public final LaunchModeChecker taskHelper;
    public final boolean singleTask;


    /**
     * Handler whose text comes from the owner's session after a refresh.
     */
    public static final class TaskListener implements ProbeHandler {


        public final AgentHost owner;

        public static final TaskListener EMPTY = null;

        /** Every listener created so far. */
        public static final Set<TaskListener> instances = new LinkedHashSet();
        public Function2 callback;

        /**
         * Every listener registers itself here and is never removed in this class. Access is
         * guarded by synchronizing on the set.
         */
        public TaskListener(AgentHost channel) {
            this.owner = channel;
            Set<TaskListener> companion = instances;
            TaskListener taskListener = this;
            synchronized (companion) {
                instances.add(taskListener);
            }
        }

        /**
         * Refreshes first so that the text returned belongs to the current session.
         */
        @Override
        public CharSequence getText() {
            ((EmulatorDetector) owner.getResources()).refresh(new String[0]);

            return ((EmulatorDetector) owner.getResources()).getSession().text;
        }

        @Override
        public void handleProbe(Function2 completion) {
            // Only the latest completion is kept; each call replaces the previous one.
            this.callback = completion;
        }
    }


    /**
     * All checks run once, here; singleTask is fixed for the guard's lifetime.
     */
    public ActivityTaskGuard(Activity activity) {

        this.activity = activity;
        taskHelper = new LaunchModeChecker(activity);
        Object systemService = activity.getSystemService("activity");
        ActivityManager activityManager = null;
        if (!(systemService instanceof ActivityManager)) {
            systemService = null;
        }

        Iterable c = null;
        // getRunningTasks(1) returns at most the top task. The loop below finds this activity's
        // task only when that task is in front.
        if (((ActivityManager) systemService) != null) {
            c =  ((ActivityManager) systemService).getRunningTasks(1);
        }
        if(c == null)
            c = EmptyList.INSTANCE;
        // A missing ActivityManager or a null result is treated as no tasks.
        Iterator iterator = c.iterator();
        Object obj;
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (((ActivityManager.RunningTaskInfo) obj).id == activity.getTaskId()) {
                break;
            }
        }
        ActivityManager.RunningTaskInfo runningTaskInfo = (ActivityManager.RunningTaskInfo) obj;
        if (runningTaskInfo != null && !Intrinsics.areEqual(runningTaskInfo.baseActivity == null ? null : runningTaskInfo.baseActivity.getClassName(), activity.getClass().getName())) {
            Intrinsics.areEqual(runningTaskInfo.baseActivity == null ? null : runningTaskInfo.baseActivity.getPackageName(), activity.getPackageName());
        }
        boolean z3 = taskHelper.singleInstance;
        boolean z4 = false;
        // Only set when the helper flag is on and the app has no tasks.
        if (true == z3) {
            Object systemService2 = activity.getSystemService("activity");
            ActivityManager activityManager2 = systemService2 instanceof ActivityManager ? (ActivityManager) systemService2 : null;
            // If no ActivityManager is available, tasks falls back to empty. In that case
            // singleTask becomes true whenever the helper flag is on.
            if (activityManager2 != null) {
                activityManager = activityManager2;
            }
            List tasks = null;
            if(activityManager != null)
                tasks = activityManager.getAppTasks();
            if(tasks == null)
                tasks = EmptyList.INSTANCE;
            if(tasks.isEmpty())
                z4 = true;
        }
        this.singleTask = z4;
    }


}
