package agent.runtime

import com.norrebex.mobile.detection.detectors.device.emulator.DeviceFolder
import java.io.File

/** Emulator files and drivers the advanced emulator check looks for. */
class AdvancedChecker(@JvmField val host: AgentHost) {

    /** The file under [key] as a DeviceFolder, or null when this device does not have it. */
    fun findFolder(key: String): DeviceFolder? =
        folders[key]?.let { File(it) }?.takeIf { it.exists() }?.let { DeviceFolder(it, key) }

    companion object {
        const val FOLDER_KEY_BLUESTAKS = "bluestacks"
        const val FOLDER_KEY_MAJOR_GENYMOTION = "genyd"
        const val FOLDER_KEY_MINOR_GENYMOTION = "baseband_genyd"
        const val FOLDER_KEY_WINDOWS = "windows"
        const val FOLDER_KEY_UNIX = "qemud"

        private val folders = mapOf(
            FOLDER_KEY_BLUESTAKS to "/sdcard/windows/BstSharedFolder",
            FOLDER_KEY_MAJOR_GENYMOTION to "/dev/socket/genyd",
            FOLDER_KEY_MINOR_GENYMOTION to "/dev/socket/baseband_genyd",
            FOLDER_KEY_WINDOWS to "/mnt/windows/BstSharedFolder",
            FOLDER_KEY_UNIX to "/dev/socket/qemud"
        )

        /** Driver names that /proc/tty/drivers or /proc/cpuinfo show on QEMU-based emulators. */
        @JvmField
        val qemuDriverNames = listOf("goldfish", "ranchu")
    }
}
