package agent.runtime;

import android.content.pm.PackageInfo;

import checks.RuntimeChecks;

import collections.ArrayOps;

import functions.UnaryFunction;

import java.util.Iterator;
import java.util.List;

/**
 * Returns true if the package requests the mock-location permission.
 */
public final class MockLocationPermissionCheck implements UnaryFunction {

    @Override
    public Object invoke(Object input) {
        PackageInfo packageInfo = (PackageInfo) input;

        String[] permissions = packageInfo.requestedPermissions;
        List permissionList;
        // The field is null when the package requests no permissions. That case returns false.
        if (permissions == null) {
            permissions = new String[0];
        }

        permissionList = ArrayOps.toList(permissions);
        if (permissionList.isEmpty()) {
            return false;
        } else {
            Iterator iterator = permissionList.iterator();
            boolean matches;

            // Stops at the first exact match. If the list runs out, the result is false.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                String permission = (String) iterator.next();
                matches = RuntimeChecks.areEqual("android.permission.ACCESS_MOCK_LOCATION", permission);
            } while (!matches);

            return true;
        }
    }
}
