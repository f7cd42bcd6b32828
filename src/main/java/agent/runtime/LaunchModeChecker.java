package agent.runtime;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/**
 * Reads whether the activity is declared with launchMode singleInstance.
 */
public final class LaunchModeChecker {
    public final boolean singleInstance;

    public LaunchModeChecker(Activity activity) {
        boolean single;
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            single = info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        } catch (PackageManager.NameNotFoundException e) {
            single = false;
        }
        this.singleInstance = single;
    }
}
