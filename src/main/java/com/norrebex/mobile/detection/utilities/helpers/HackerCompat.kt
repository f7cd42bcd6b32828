package com.norrebex.mobile.detection.utilities.helpers

import android.content.Context
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.NetworkInterface
import java.security.MessageDigest

/**
 * Helpers of the detectors: the Wi-Fi MAC address, a file's MD5, the reflective handles the window
 * check caches, and the error its reflection failures are rethrown as.
 */
object HackerCompat {
    @JvmField
    var sysPropField: Field? = null

    @JvmField
    var sysPropMethod: Method? = null

    @JvmField
    var cachedField: Field? = null

    /** The wlan0 hardware address as "aa:bb:cc:dd:ee:ff", or "" when there is none. */
    @JvmStatic
    fun getMacAddress(context: Context): String {
        val address = NetworkInterface.getNetworkInterfaces()?.toList()
            ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }?.hardwareAddress ?: return ""
        return address.joinToString(":") { "%02x".format(it) }
    }

    /** The file's MD5 digest in hex. */
    @JvmStatic
    fun encryptByMD5File(path: String): String {
        val digest = MessageDigest.getInstance("MD5")
        File(path).inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    fun pair(message: String, cause: Exception): Throwable = RuntimeException(message, cause)
}
