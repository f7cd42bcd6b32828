package agent.runtime

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * Lists the installed packages with the parts the app scan scores and reports: permissions,
 * components, features and signatures.
 */
object PackageScanner {
    @Suppress("DEPRECATION")
    fun getInstalledPackages2(context: Context): List<PackageInfo?> =
        context.packageManager.getInstalledPackages(
            PackageManager.GET_PERMISSIONS or PackageManager.GET_RECEIVERS or PackageManager.GET_SERVICES or
                PackageManager.GET_ACTIVITIES or PackageManager.GET_CONFIGURATIONS or PackageManager.GET_SIGNATURES
        )
}
