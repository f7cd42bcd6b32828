package agent.runtime

/** The names the root probe looks for. */
object RootPaths {
    /** Apps that manage root access. */
    val rootPackages = listOf(
        "com.noshufou.android.su",
        "com.noshufou.android.su.elite",
        "eu.chainfire.supersu",
        "com.koushikdutta.superuser",
        "com.thirdparty.superuser",
        "com.yellowes.su",
        "com.topjohnwu.magisk"
    )

    /** Apps that hook or patch other apps, or hide root. */
    val riskyPackages = listOf(
        "de.robv.android.xposed.installer",
        "com.saurik.substrate",
        "com.devadvance.rootcloak",
        "com.devadvance.rootcloakplus",
        "com.chelpus.lackypatch",
        "com.dimonvideo.luckypatcher",
        "com.ramdroid.appquarantine"
    )

    /** Mount points that are read-only on a device that is not rooted. */
    val protectedMounts = listOf("/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc")

    /** Folders where su-like binaries are installed. */
    val binaryPaths = listOf(
        "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
        "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
        "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/"
    )
}
