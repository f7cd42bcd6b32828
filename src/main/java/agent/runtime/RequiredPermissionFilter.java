package agent.runtime;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import java.util.Collection;
import java.util.List;

/**
 * Returns TRUE for a package that requests or holds at least one permission from the fixed list
 * below. Otherwise it returns FALSE.
 */
public final class RequiredPermissionFilter implements Function1 {
    public static final List requiredPermissions;
    public final Context context;

    static {
        // The list is built once per process from the running device's SDK level, not the
        // package's target.
        List list = CollectionsKt.mutableListOf(new String[]{"android.permission.RECEIVE_BOOT_COMPLETED",
                "android.permission.WAKE_LOCK", "android.permission.SYSTEM_ALERT_WINDOW",
                "android.permission.BIND_DEVICE_ADMIN", "android.permission.BIND_ACCESSIBILITY_SERVICE"});
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            list.add("android.permission.FOREGROUND_SERVICE");
        }
        if (sdkInt >= 26) {
            list.add("android.permission.REQUEST_DELETE_PACKAGES");
        }
        list.add("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
        // Frozen into a read-only list, so every filter instance shares the same entries.
        requiredPermissions = CollectionsKt.toList(list);
    }

    public RequiredPermissionFilter(Context context) {
        this.context = context;
    }

    @Override // functions.Function1
    public Object invoke(Object p) {
        PackageInfo packageInfo = (PackageInfo) p;
        Intrinsics.checkNotNullParameter(packageInfo, "packageInfo");
        PackageManager packageManager = this.context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
        List list = requiredPermissions;
        // The list always holds at least six entries, so this early FALSE is never reached.
        if ((list instanceof Collection) && list.isEmpty()) {
            return Boolean.FALSE;
        }
        for (String permission : (List<String>) list) {
            // A package that requests no permissions has a null array. It skips every entry and
            // ends with FALSE.
            String[] requestedPermissions = packageInfo.requestedPermissions;
            if (requestedPermissions != null) {
                boolean requested = ArraysKt.contains(requestedPermissions, permission);
                // Runtime check first. The manifest flags are only scanned when this says not
                // granted.
                boolean granted = packageManager.checkPermission(permission, packageInfo.packageName) == 0;
                if (!granted) {
                    // Scans for the first index of the permission, because the flags array is
                    // parallel to requestedPermissions.
                    int lastIndex = requestedPermissions.length - 1;
                    if (lastIndex >= 0) {
                        int index = 0;
                        while (true) {
                            int next = index + 1;
                            if (Intrinsics.areEqual(requestedPermissions[index], permission)) {
                                // flag 2 marks the requested permission as granted
                                granted = (packageInfo.requestedPermissionsFlags[index] & 2) != 0;
                                break;
                            }
                            if (next > lastIndex) {
                                break;
                            }
                            index = next;
                        }
                    }
                }
                // A match on "requested" alone is enough, so the result is TRUE for any listed
                // permission in the manifest, granted or not.
                if (granted || requested) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }
}
