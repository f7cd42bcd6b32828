/*
 * Decides whether the device looks rooted and turns that verdict, or a set of phone identifiers,
 * into a Dto.Probe built from ProbeFactory.builder. The first constructor works out the verdict
 * itself through isClean, which checks build tags, known su and Superuser files, installed
 * packages, writable protected mounts reported by the mount command, and magisk binaries in fixed
 * and PATH folders. The second constructor takes the verdict from the caller instead. buildProbe
 * branches on mode: 0 yields a Root message, and any other value yields a MobileUid message whose
 * SIM serial, subscriber ID and device ID are SHA-1 hashed when the device counts as rooted.
 */
package agent.runtime

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import app.ui.bind.EmulatorDetector
import com.norrebex.mobile.detection.probes.Dto
import com.norrebex.mobile.detection.utilities.helpers.HackerCompat
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Scanner

class DeviceProbe : ProbeProvider {
    /**
     * Returns false at the first check that matches, so later checks, including starting the mount
     * process, are skipped; true only when no check matches.
     */
    private fun isClean(context: Context): Boolean {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return false
        if (File("/system/app/Superuser.apk").exists()) return false
        val knownSuPaths: Array<String> = arrayOf(
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su"
        )
        if (knownSuPaths.any { File(it).exists() }) return false
        if (context.isInstalled("stericson.busybox")) return false
        if (RootPaths.rootPackages.any { context.isInstalled(it) }) return false
        if (RootPaths.riskyPackages.any { context.isInstalled(it) }) return false
        // Null when the mount command fails or prints nothing, in which case the mount check is
        // skipped and the magisk check still runs.
        val mountLines = mountLines()
        // every mount entry with enough fields is inspected
        mountLines
                ?.asSequence()
                ?.map { it.split(" ").toTypedArray() }
                ?.filterNot { it.size < 4 }
                ?.any {
                    // Field 1 is taken as the mount point and field 3 as the comma-separated
                    // options; a line counts only when the mount point equals a protected path
                    // ignoring case and one option is exactly "rw", so "ro,seclabel" passes and
                    // "rw,seclabel" fails.
                    RootPaths.protectedMounts.filter { path -> path.equals(it[1], true) }.isNotEmpty() &&
                    it[3].split(",").any { rights -> rights.equals("rw", true) }
                }
                ?.let {
                    // The sequence calls are inline, so this return leaves isClean itself, not
                    // just the lambda.
                    if (it) return false
                }
        // look for a magisk binary in the known folders and in every PATH entry
        val fileList = RootPaths.binaryPaths.toMutableList()
        val path = System.getenv("PATH")
        if (path != null && path.isNotEmpty()) {
            path.split(":").forEach {
                // Each PATH entry gets a trailing slash before the duplicate check, so
                // "/system/bin" and "/system/bin/" end up as one entry.
                val basePath = if (it.endsWith("/")) it else "$it/"
                if (!fileList.contains(basePath)) fileList.add(basePath)
            }
        }
        if (fileList.any { File(it, "magisk").exists() }) return false
        return true
    }

    /**
     * The \A delimiter makes Scanner return the whole output as one token, which is then split
     * into lines; empty output makes next() throw NoSuchElementException, mapped to null like an
     * IOException, and the process is destroyed in every case.
     */
    private fun mountLines(): Array<String>? = try {
        val process = Runtime.getRuntime().exec("mount")
        try {
            process.inputStream?.let {
                val propVal = Scanner(it).useDelimiter("\\A").use { scanner -> scanner.next() }
                propVal.split("\n").toTypedArray()
            }
        } finally {
            process.destroy()
        }
    } catch (e: IOException) {
        null
    } catch (e: NoSuchElementException) {
        null
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * mapped to false.
     */
    private fun Context.isInstalled(packageName: String): Boolean = try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    // 0: root probe, 1: mobile uid probe
    private val mode: Int
    private val host: AgentHost
    override val text: CharSequence
    private val rooted: Boolean

    constructor(host: AgentHost) {
        mode = 0
        this.host = host
        // host.detector must be an EmulatorDetector and its label a CharSequence, or the casts
        // throw.
        text = (host.detector as EmulatorDetector).label as CharSequence
        // The root checks run once, here, on the constructing thread, so construction waits on the
        // file checks and the mount process.
        rooted = !isClean(host.context)
    }

    /**
     * No checks run; the caller's isRooted only decides whether identifiers get hashed.
     */
    constructor(host: AgentHost, isRooted: Boolean) {
        mode = 1
        this.host = host
        rooted = isRooted
        text = (host.detector as EmulatorDetector).label as CharSequence
    }

    override fun buildProbe(): Dto.Probe = when (mode) {
        0 -> ProbeFactory.builder.setRoot(
                Dto.Root.newBuilder().setRooted(rooted).build()
        ).build()
        else -> {
            // Either phone-state permission is enough; without one, or if a telephony call throws
            // SecurityException, an empty MobileUid is sent.
            val mobileUid: Dto.MobileUid = when {
                hasPermission(host.context, "android.permission.READ_PHONE_STATE") ||
                        hasPermission(host.context, "android.permission.READ_PRIVILEGED_PHONE_STATE") -> {
                    try {
                        Dto.MobileUid.newBuilder()
                            .setMacAddress(HackerCompat.getMacAddress(host.context))
                            .setSimSerialNumber(with((host.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simSerialNumber ?: "") {
                                when (rooted) {
                                    true -> sha1()
                                    else -> this
                                }
                            })
                            .setSubscriberId(with((host.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.subscriberId ?: "") {
                                when (rooted) {
                                    true -> sha1()
                                    else -> this
                                }
                            })
                            .setDeviceId(with((host.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.deviceId ?: "") {
                                when (rooted) {
                                    true -> sha1()
                                    else -> this
                                }
                            }).build()
                    } catch (e: SecurityException) {
                        Dto.MobileUid.newBuilder().build()
                    }
                }
                else -> {
                    Dto.MobileUid.newBuilder().build()
                }
            }
            ProbeFactory.builder.setMobileUid(mobileUid).build()
        }
    }

    /**
     * Checks the permission for this process's own pid and uid.
     */
    private fun hasPermission(context: Context, permission: String): Boolean {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) ==
                PackageManager.PERMISSION_GRANTED
    }
    /**
     * Hashes the string's bytes with SHA-1 and passes the digest to clf.HexEncoder, whose result
     * is what the builder setters receive.
     */
    private fun String.sha1() = toByteArray().let {
        MessageDigest.getInstance("SHA-1").digest(it)
    }.let(clf.HexEncoder)
}
