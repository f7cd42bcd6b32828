package agent.runtime

import android.Manifest
import android.content.pm.PackageManager
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis

/**
 * What the basic emulator check needs: the host, the analysis level, and whether the telephony
 * values can be read (the device has telephony and READ_PHONE_STATE is granted).
 */
class BasicChecker(
    @JvmField val internalContext: AgentHost,
    @JvmField val runtime: EmulatorDebugAnalysis
) {
    @JvmField
    val runtime2: Boolean =
        internalContext.applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

    @JvmField
    val runPhoneProbes: Boolean =
        internalContext.applicationContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
            PackageManager.PERMISSION_GRANTED

    companion object {
        /** Line numbers the stock emulator images give their modem. */
        @JvmField
        val linePatterns = (5554..5584 step 2).map { "1555521$it" }

        /** Device ids (IMEI) of emulator images. */
        @JvmField
        val deviceIdPatterns = listOf("000000000000000", "012345678912345")

        /** Subscriber ids (IMSI) of emulator images. */
        @JvmField
        val subscriberPatterns = listOf("310260000000000")

        /** Packages that only emulators ship. */
        @JvmField
        val packageNames = listOf(
            "com.google.android.launcher.layouts.genymotion",
            "com.bluestacks.home",
            "com.bignox.app",
            "com.vphone.launcher"
        )
    }
}
