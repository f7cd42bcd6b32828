package clf

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import com.jaredrummler.android.processes.AndroidProcesses

/**
 * Package predicate selected by [kind]:
 * 0 - the package receives SMS broadcasts,
 * 1 - the package is currently running (always true when this can't be determined),
 * 2 - the package is this app,
 * otherwise - the package starts with none of the prefixes in [target].
 */
class PackageFilter : (Any) -> Any {
    @JvmField val kind: Int
    @JvmField val target: Any

    /**
     * Default filter excludes by prefix, dot included: "com.google.android.gms" is excluded,
     * "com.googlex" is kept.
     */
    constructor() {
        kind = 3
        target = setOf("com.google.", "com.android.")
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        target = context
    }

    private fun isInRunningProcesses(p: Any): Any {
        val packageInfo = p as PackageInfo
        // Below API 24 the list comes from the processes library; on 24 and 25 it holds only
        // packages with running services.
        val runningPackages = if (Build.VERSION.SDK_INT < 24) {
            AndroidProcesses.getRunningAppProcesses().filterNotNull().map {
                it.packageName
            }
        } else {
            if (Build.VERSION.SDK_INT < 26) {
                (target as Context).getSystemService(
                    Context.ACTIVITY_SERVICE
                ).let {
                    (it as ActivityManager).getRunningServices(Int.MAX_VALUE).filterNotNull().map {
                        it.service.packageName
                    }
                }
            } else {
                // From API 26 the list is empty, so kind 1 always matches.
                listOf()
            }
        }

        // An empty list means running state is unknown, so the package is treated as running.
        return (runningPackages.isEmpty()
                || runningPackages.contains(packageInfo.packageName))
    }

    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                val packageInfo = p1 as PackageInfo
                with (Intent("android.provider.Telephony.SMS_RECEIVED")) {
                    // Receivers are queried again on every call; nothing is cached between
                    // packages.
                    val smsPackages = (target as Context).packageManager.queryBroadcastReceivers(
                        this, 0
                    ).fold(mutableSetOf<String>(),
                        { set, resolveInfo ->
                            set.apply {
                                // Null names are stored as empty strings so the set holds only
                                // non-null entries.
                                add(resolveInfo.resolvePackageName ?: "")
                                add(resolveInfo.activityInfo.packageName ?: "")
                            }
                        }
                    )
                    smsPackages.contains(packageInfo.packageName)
                }
            }
            1 -> {
                isInRunningProcesses(p1)
            }
            2 -> {
                val packageInfo = p1 as PackageInfo
                (target as Context).packageName == packageInfo.packageName
            }
            else -> {
                val packageInfo = p1 as PackageInfo
                (target as Set<*>).none {
                    // Every element of target must be a String or this cast throws.
                    packageInfo.packageName.startsWith(it as String)
                }
            }
        }
}
