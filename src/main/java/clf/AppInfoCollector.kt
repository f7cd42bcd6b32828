/*
 * Gathers a description of one installed package into a Dto.AppBuilder: package metadata, an
 * activity count, optional requested permissions and, depending on the scan level, signer hashes
 * and file digests. buildAppInfo drives the whole process, reading PackageInfo and PackageManager
 * and passing entries through the aliased mapper, filter and digester helpers. Some of those
 * helpers receive this collector or the builder itself. The builder is filled in place and
 * returned, so the caller builds the final message.
 */
package clf

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import clf.ByteArrayStreamWrapper as SignatureValueMapper
import clf.CertificateEncoder as SignatureBuilderMapper
import clf.DexEntryFilter as ApkEntryFilter
import clf.FileDigest as AppFileDigester
import clf.HexEncoder as SignatureOutputMapper
import clf.OdexFileFilter as AppFileFilter
import clf.Sha1Digest as SignatureResultMapper
import clf.SignatureBytes as SignatureMapper
import clf.StrengthLevel as ScanLevel
import clf.TaskAffinityAttribute as ActivityValueMapper
import clf.TaskAffinityOf as ActivityInfoMapper
import clf.ZipEntryDigest as ApkEntryDigester
import clf.packageNameFilter as ActivityInfoFilter
import com.norrebex.mobile.detection.probes.Dto
import com.norrebex.mobile.detection.utilities.helpers.HackerCompat
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.security.MessageDigest
import java.util.zip.ZipFile

/**
 * The constructor values are fixed per package; trusted is copied to the builder unchanged, and
 * includePermissions and scanLevel decide which optional sections are collected.
 */
class AppInfoCollector(
    val packageInfo: PackageInfo,
    val context: Context,
    val scanLevel: ScanLevel,
    val includePermissions: Boolean,
    val trusted: Boolean
) {
    /**
     * Builds the app description: package metadata, activities, permissions and,
     * unless the scan level is NONE, signatures and file digests.
     */
    @SuppressLint("PackageManagerGetSignatures")
    @Suppress("DEPRECATION")
    fun buildAppInfo(): Dto.AppBuilder {
        val builder: Dto.AppBuilder = Dto.App.newBuilder()
        builder.setPackageName(packageInfo.packageName)
        builder.setLastUpdateTime(packageInfo.lastUpdateTime)
        builder.setFirstInstallTime(packageInfo.firstInstallTime)
        builder.setVersionCode(packageInfo.versionCode.toString())
        builder.setPlatform("android")

        // A null activities array makes the whole chain yield null, so the count falls back to 0;
        // distinct runs before counting, so repeated values from the filter stage are counted
        // once.
        packageInfo.activities
            ?.asSequence()
            ?.map(ActivityInfoMapper)
            ?.filterNotNull()
            ?.filter(ActivityInfoFilter(packageInfo))
            ?.distinct()
            ?.map(ActivityValueMapper)
            ?.count()
            .also {
                builder.setActivityCount(it ?: 0);
            }

        // PackageManager throws NameNotFoundException here if the package is no longer installed,
        // and that exception is not caught inside this method.
        val applicationInfo = context.packageManager.getApplicationInfo(this.packageInfo.packageName, 0)
        runCatching {
            (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        }
        // The system flag as read from the application info
        builder.setSystemApp((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0)
        builder.setTrusted(trusted)
        // A null installer, for example for a package installed without a recorded installer, is
        // stored as an empty string.
        builder.setInstallerPackageName(context.packageManager.getInstallerPackageName(packageInfo.packageName) ?: "")
        builder.setVersionName(packageInfo.versionName ?: "")
        if (includePermissions) {
            val pl = ArrayList<Dto.AppPermission>()
            val permissionsSize = packageInfo.requestedPermissions?.size ?: 0
            // Names and flags are paired by index, so entry i of requestedPermissionsFlags must
            // describe entry i of requestedPermissions; granted is true only when the
            // REQUESTED_PERMISSION_GRANTED bit is set.
            for (i in 0 until permissionsSize) {
                val p = Dto.AppPermission.newBuilder()
                    .setName(packageInfo.requestedPermissions!![i])
                    .setGranted((packageInfo.requestedPermissionsFlags!![i] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0)
                    .build()
                pl.add(p)
            }
            builder.addAllPermissions(pl)
        }
        // NONE adds no signatures or digests; LIGHT adds only the APK digest at the end; every
        // other level also collects signer hashes and per-file digests.
        if (scanLevel != ScanLevel.NONE) {
            if (scanLevel != ScanLevel.LIGHT) {
                // On API 28 and above the current signers come from signingInfo; older releases,
                // or an empty signer list, fall back to the legacy signatures array below.
                val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.signingInfo?.apkContentsSigners?.toList() ?: emptyList()
                } else emptyList()

                val signatures2 = signatures.ifEmpty {
                    // If neither source has signatures, the method returns early, so no file
                    // digests and no APK digest are added.
                    packageInfo.signatures?.toList() ?: return builder
                }

                // Collecting into a set means identical signer hashes are added only once.
                signatures2
                    .asSequence()
                    .map(SignatureMapper)
                    .map(SignatureValueMapper)
                    .mapNotNull(SignatureBuilderMapper(builder))
                    .filterNotNull()
                    .map(SignatureResultMapper)
                    .map(SignatureOutputMapper)
                    .toSet()
                    .let { builder.addAllSignatures(it.toList()) }
                // Only FileNotFoundException is caught, so a missing source APK skips the file
                // digests but still reaches addApkDigest; other I/O errors propagate to the
                // caller.
                try {
                    ZipFile(packageInfo.applicationInfo!!.sourceDir).use {
                        it.entries()
                            .iterator().asSequence()
                            .filter(ApkEntryFilter(this))
                            .mapNotNull(
                                ApkEntryDigester(this, it)
                            )
                            .forEach { file -> builder.addFileDigests(file as Dto.AppFileDigest) }
                    }
                    // This fallback runs only when no archive entry produced a digest, and it
                    // walks the directory derived from the APK's parent path.
                    if (builder.fileDigestsCount == 0) {
                        val onList = listFilesRecursive(
                            stripExtension(
                                File(packageInfo.applicationInfo!!.sourceDir).parent ?: ""
                            )
                        )
                        ZipFile(packageInfo.applicationInfo!!.sourceDir).use {
                            onList.asSequence()
                                .filter(AppFileFilter)
                                .mapNotNull(AppFileDigester(this))
                                .forEach { file -> builder.addFileDigests(file as Dto.AppFileDigest) }
                        }
                    }
                } catch (e: FileNotFoundException) {
                    e.message
                }
            }
            addApkDigest(builder)
        }

        return builder
    }

    /**
     * The result holds the direct children first, then every descendant, and directories are
     * included as entries themselves; an unreadable path or a non-directory gives an empty list.
     */
    fun listFilesRecursive(folderPath: String): List<File> {
        val files = File(folderPath).listFiles()
        val fullList = files?.toMutableList() ?: mutableListOf()

        files?.asSequence()?.filter { it.isDirectory }
            ?.flatMap { listFilesRecursive(it.absolutePath).asSequence() }?.toMutableList()
            ?.let {
                fullList.addAll(it)
            }

        return fullList
    }

    fun sha256Digest(stream: InputStream, path: String): Dto.AppFileDigest? {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")

            // The stream is read in 16 KiB chunks until read returns 0 or -1; the stream is not
            // closed here, so the caller keeps ownership of it.
            val bytes = ByteArray(16 * 1024)
            var bytesCount = 0
            while (stream.read(bytes, 0, bytes.size).also { bytesCount = it } > 0) {
                digest.update(bytes, 0, bytesCount)
            }

            // Each byte becomes two lowercase hex digits, so a SHA-256 digest always yields 64
            // characters.
            val sha256 = digest.digest().joinToString("") {
                "%02x".format(it)
            }
            Dto.AppFileDigest.newBuilder().setPath(path).setDigest(sha256).build()
        } catch (e: Error) {
            null
        }
    }

    /**
     * Adds one entry with the fixed path "apk"; if sourceDir is null, the digest is an empty
     * string.
     */
    fun addApkDigest(builder: Dto.AppBuilder): Dto.AppBuilder {
        return builder.addFileDigests(
            Dto.AppFileDigest.newBuilder()
                .setPath("apk").setDigest(
                    packageInfo.applicationInfo?.sourceDir
                        ?.let { HackerCompat.encryptByMD5File(it).uppercase().lowercase() }
                        ?: ""
                ).build()
        )
    }

    /**
     * Example: "x:base.apk" becomes "base.apk" after the first separator, then "base" at the dot
     * at index 4. A dot at index 0 or as the last character leaves the string unchanged.
     */
    fun stripExtension(input: String): String {
        val slash = input.indexOf(File.pathSeparator)
        var output = input
        if (slash != -1) {
            output = output.substring(slash + 1)
        }
        val firstDotIndex = output.indexOf(".")
        if (firstDotIndex > 0 && firstDotIndex + 1 < output.length) {
            output = output.substring(0, firstDotIndex)
        }
        return output
    }
}
