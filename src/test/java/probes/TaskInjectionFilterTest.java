package probes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskInjectionFilterTest {

    private static PackageInfo packageWithAffinity(String packageName, String affinity) {
        ActivityInfo activity = new ActivityInfo();
        activity.taskAffinity = affinity;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.activities = new ActivityInfo[] {activity};
        return info;
    }

    @Test
    public void onlyAnotherPackageClaimingThisAppsTaskMatches() {
        Context context = RuntimeEnvironment.getApplication();
        TaskInjectionFilter filter = new TaskInjectionFilter(context);
        String host = context.getPackageName();

        assertTrue(filter.invoke(packageWithAffinity("com.example.other", host)));
        assertFalse(filter.invoke(packageWithAffinity(host, host)));
        assertFalse(filter.invoke(packageWithAffinity("com.example.other", "com.example.other")));
    }
}
