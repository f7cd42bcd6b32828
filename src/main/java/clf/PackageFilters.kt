/*
 * Predicates over PackageInfo: one keeps only user-installed apps, the other rejects every
 * package.
 */
package clf

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

internal object PackageFilters {
    /**
     * Passes only when neither system flag is set; throws if applicationInfo is null.
     */
    val nonSystemFilter: (PackageInfo) -> Boolean =
        { (it.applicationInfo!!.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0 }

    @Suppress("UNUSED_PARAMETER")
    val rejectAllFilter: (PackageInfo) -> Boolean = { false }
}
