package clf

import probes.TaskInjectionFilter as ContextHolder
import android.content.pm.PackageInfo

class HostPackageMatch(
    private val deps: ContextHolder,
    private val packageInfo: PackageInfo
) : (String) -> Boolean {

    /**
     * True only for a non-empty name equal to this app's package but not packageInfo's.
     */
    override fun invoke(p: String) =
        (p.isNotEmpty() &&
                deps.context.packageName == p &&
                packageInfo.packageName != p)
}
