package probes;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

import clf.HostPackageMatch;
import clf.TaskAffinityOf;
import kotlin.jvm.functions.Function1;

/**
 * Matches a package with an activity whose task affinity is this app's package name, so that it
 * can slip into this app's task.
 */
public final class TaskInjectionFilter implements Function1<PackageInfo, Boolean> {
    public final Context context;

    public TaskInjectionFilter(Context context) {
        this.context = context;
    }

    @Override
    public Boolean invoke(PackageInfo packageInfo) {
        if (packageInfo.activities == null) {
            return false;
        }
        HostPackageMatch match = new HostPackageMatch(this, packageInfo);
        for (ActivityInfo activity : packageInfo.activities) {
            String affinity = TaskAffinityOf.INSTANCE.invoke(activity);
            if (affinity != null && match.invoke(affinity)) {
                return true;
            }
        }
        return false;
    }
}
