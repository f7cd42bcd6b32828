/*
 * Takes a PackageInfo and returns Boolean true only if its requested permissions include the exact
 * string android.permission.ACCESS_MOCK_LOCATION. Otherwise it returns false.
 */
package agent.runtime;

import android.content.pm.PackageInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

public final class MockLocationPermissionCheck implements Function1 {

    @Override
    public Object invoke(Object input) {
        PackageInfo packageInfo = (PackageInfo) input;

        String[] permissions = packageInfo.requestedPermissions;
        List permissionList;
        // A package that declares no permissions has a null array, which is treated as empty so
        // the result is false.
        if (permissions == null) {
            permissions = new String[0];
        }

        permissionList = ArraysKt.toList(permissions);
        if (permissionList.isEmpty()) {
            return false;
        } else {
            Iterator iterator = permissionList.iterator();
            boolean matches;

            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                String permission = (String) iterator.next();
                // The match is exact and case-sensitive, and the loop stops at the first match.
                matches = Intrinsics.areEqual("android.permission.ACCESS_MOCK_LOCATION", permission);
            } while (!matches);

            return true;
        }
    }
}
