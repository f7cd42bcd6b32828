/*
 * Works out whether the app runs on an emulator and, in its other roles, holds view references or
 * the agent's batch, session and browser-id state; the constructor used picks the role through
 * type. For detection, buildProbe runs detect, which combines build-property matches, telephony
 * values and launchable-package activities into a basic result reported to the host. When the
 * analysis setting is ADVANCED, a second pass checks folders, operator name, /proc files and
 * netcfg output and reports on its own. In the events role, batch and session methods swap the
 * current ProbeBatch under one lock, while browserId reads or creates a stored id under the
 * store's monitor.
 */
package app.ui.bind

import agent.runtime.AdvancedChecker
import agent.runtime.AgentHost
import agent.runtime.BasicChecker
import agent.runtime.CacheStore
import agent.runtime.EncryptedPreferences
import agent.runtime.ProbeBatch
import agent.runtime.ProbeFactory
import agent.runtime.ProbeProvider
import runtime.EventsManager
import agent.runtime.IdGeneratorKt.generateId
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis
import com.norrebex.mobile.detection.detectors.device.emulator.AdvancedDetection
import com.norrebex.mobile.detection.detectors.device.emulator.BasicDetection
import com.norrebex.mobile.detection.detectors.device.emulator.Comparator
import com.norrebex.mobile.detection.detectors.device.emulator.DeviceProperty
import com.norrebex.mobile.detection.detectors.device.emulator.DeviceTelephony
import com.norrebex.mobile.detection.probes.Dto
import com.google.android.material.appbar.AppBarLayout
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class EmulatorDetector : ProbeProvider, EventsManager {

    // Which role this instance plays: 0-2 view bindings, 3 emulator detection, 4 browser id / batches
    @JvmField
    val type: Int

    /**
     * Root layout for types 0-2, the AgentHost for type 3, the CacheStore for type 4.
     */
    @JvmField
    var internalContext: Any? = null

    /**
     * A Button, text view or RecyclerView for types 0-2; the host-supplied text for type 3; starts
     * empty for type 4 and is what text returns.
     */
    @JvmField
    var runtime2: Any? = null

    /**
     * The app bar for types 0-2, the BasicChecker for type 3; for type 4 it holds the id of the
     * last started session, read by label and eventId.
     */
    @JvmField
    var findViews: Any? = null

    /**
     * A title or text view for types 0-2, the AdvancedChecker for type 3, and for type 4 the
     * current ProbeBatch, which stays null until a batch is first started.
     */
    @JvmField
    var extra: Any? = null

    /**
     * A layout for types 0 and 2, a text view for type 1, the EmulatorDebugAnalysis setting for
     * type 3, and the lock object for type 4 that every batch method synchronizes on.
     */
    @JvmField
    var runtime: Any? = null

    constructor(type: Int) {
        this.type = type
    }

    constructor(context: ConstraintLayout, parent: Button, container: AppBarLayout, title: AppCompatTextView, child: ConstraintLayout) {
        type = 0
        internalContext = context
        runtime2 = parent
        findViews = container
        extra = title
        runtime = child
    }

    constructor(container: ConstraintLayout, child: AppBarLayout, parent: AppCompatTextView, title: ConstraintLayout, legacy: AppCompatTextView) {
        type = 1
        internalContext = container
        findViews = child
        extra = parent
        runtime = title
        runtime2 = legacy
    }

    constructor(container: ConstraintLayout, api: AppBarLayout, drawer: RecyclerView, findView: TextView, weather: ConstraintLayout) {
        type = 2
        internalContext = container
        findViews = api
        runtime2 = drawer
        extra = findView
        runtime = weather
    }

    /**
     * Builds both checkers from the same host and setting; detect and advancedDetection later cast
     * findViews and extra back to them, so only this constructor makes detection usable.
     */
    constructor(context: AgentHost, settings: EmulatorDebugAnalysis) {
        type = 3
        internalContext = context
        runtime = settings
        runtime2 = (context.resources as EmulatorDetector).findViews as CharSequence
        findViews = BasicChecker(internalContext as AgentHost, settings)
        extra = AdvancedChecker(internalContext as AgentHost)
    }

    /**
     * With no primary constructor, property initializers such as lock run before this body, so
     * runtime gets the already-created lock and the batch methods and renewSession share one
     * monitor.
     */
    constructor(preferences: CacheStore) {
        type = 4
        internalContext = preferences
        runtime = lock
        runtime2 = ""
        findViews = ""
    }

    /**
     * Returns only the basic result; the advanced pass, when enabled, just reports to the host and
     * cannot change the returned value.
     */
    fun detect(): Boolean {
        val checker = findViews as BasicChecker

        // Each property check is evaluated up front and only the matching ones are kept; for
        // example BRAND "generic_x86" with DEVICE "generic_x86" passes the last check because both
        // start with "generic".
        val components = listOf(
            DeviceProperty(Build.MANUFACTURER, Comparator.CONTAINS, "Genymobile", Build.MANUFACTURER.contains("Genymobile")),
            DeviceProperty(Build.MANUFACTURER, Comparator.CONTAINS, "Genymotion", Build.MANUFACTURER.contains("Genymotion")),
            DeviceProperty(Build.MODEL.lowercase(), Comparator.CONTAINS, "droid4x", Build.MODEL.lowercase().contains("droid4x")),
            DeviceProperty(Build.MODEL, Comparator.CONTAINS, "google_sdk", Build.MODEL.contains("google_sdk")),
            DeviceProperty(Build.MODEL, Comparator.CONTAINS, "Emulator", Build.MODEL.contains("Emulator")),
            DeviceProperty(Build.MODEL, Comparator.CONTAINS, "Android SDK built for x86", Build.MODEL.contains("Android SDK built for x86")),
            DeviceProperty(Build.HARDWARE, Comparator.EQUALS, "goldfish", Build.HARDWARE == "goldfish"),
            DeviceProperty(Build.HARDWARE, Comparator.EQUALS, "vbox86", Build.HARDWARE == "vbox86"),
            DeviceProperty(Build.HARDWARE.lowercase(), Comparator.CONTAINS, "nox", Build.HARDWARE.lowercase().contains("nox")),
            DeviceProperty(Build.PRODUCT, Comparator.EQUALS, "sdk", Build.PRODUCT == "sdk"),
            DeviceProperty(Build.PRODUCT, Comparator.EQUALS, "google_sdk", Build.PRODUCT == "google_sdk"),
            DeviceProperty(Build.PRODUCT, Comparator.EQUALS, "sdk_x86", Build.PRODUCT == "sdk_x86"),
            DeviceProperty(Build.PRODUCT, Comparator.EQUALS, "vbox86p", Build.PRODUCT == "vbox86p"),
            DeviceProperty(Build.PRODUCT.lowercase(), Comparator.CONTAINS, "nox", Build.PRODUCT.lowercase().contains("nox")),
            DeviceProperty(Build.BOARD.lowercase(), Comparator.CONTAINS, "nox", Build.BOARD.lowercase().contains("nox")),
            DeviceProperty(Build.BRAND + ";" + Build.DEVICE, Comparator.STARTS, "generic;generic", Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
        ).filter { it.result }

        val telephonyInfo = loadTopComponents(checker)
        val topComponents = loadParams(checker.internalContext)

        val detection = BasicDetection(components, telephonyInfo, topComponents.map { it.toString() })
        // Any single signal is enough: one matching property, any telephony match, or a non-empty
        // activity list.
        val detected = detection.deviceProperties.isNotEmpty() ||
            detection.deviceTelephony != null ||
            detection.deviceResolveInfos.isNotEmpty()

        // The report depends on the BasicChecker's own setting, while the advanced pass below
        // depends on this instance's runtime, so the two can differ.
        if (detected && checker.runtime != EmulatorDebugAnalysis.NONE) {
            checker.internalContext.report("BASIC_DETECTION", detection)
        }

        "Check basic " + detected

        // Runs whether or not the basic checks matched.
        if ((runtime as EmulatorDebugAnalysis) == EmulatorDebugAnalysis.ADVANCED) {
            advancedDetection(extra as AdvancedChecker)
        }
        return detected
    }

    /**
     * Both checker flags must be true, otherwise telephony is never queried and the result is
     * null.
     */
    private fun loadTopComponents(checker: BasicChecker): DeviceTelephony? {
        if (!(checker.runtime2 && checker.runPhoneProbes)) {
            return null
        }

        // Each of the three reads has its own try, so a SecurityException on one value still lets
        // the other two be read.
        val phoneLine: String? = try {
            val telephonyManager = checker.internalContext.applicationContext
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val linePhoneNumber = telephonyManager.line1Number
            // A value is kept only when it equals one of the known patterns ignoring case; any
            // other real number is dropped to null.
            if (BasicChecker.linePatterns.any { pattern -> pattern.equals(linePhoneNumber, ignoreCase = true) }) {
                linePhoneNumber
            } else {
                null
            }
        } catch (exception: SecurityException) {
            "EmulatorDetector tried to call TelephonyManager.getLine1Number() but SecurityException was thrown, " +
                exception.message
            null
        }

        val phoneDeviceId: String? = try {
            val telephonyManager = checker.internalContext.applicationContext
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val deviceId = telephonyManager.deviceId
            if (BasicChecker.deviceIdPatterns.any { pattern -> pattern.equals(deviceId, ignoreCase = true) }) {
                deviceId
            } else {
                null
            }
        } catch (ignored: SecurityException) {
            null
        }

        val subscriberId: String? = try {
            val telephonyManager = checker.internalContext.applicationContext
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val phoneSubscriberId = telephonyManager.subscriberId
            if (BasicChecker.subscriberPatterns.any { pattern -> pattern.equals(phoneSubscriberId, ignoreCase = true) }) {
                phoneSubscriberId
            } else {
                null
            }
        } catch (ignored: SecurityException) {
            null
        }

        // Returns null rather than an all-null DeviceTelephony, which keeps the deviceTelephony !=
        // null test in detect meaningful.
        if (phoneLine.isNullOrEmpty() && phoneDeviceId.isNullOrEmpty() && subscriberId.isNullOrEmpty()) {
            return null
        }

        return DeviceTelephony(phoneLine, phoneDeviceId, subscriberId)
    }

    /**
     * Packages without a launch intent are skipped; the package manager is queried for every
     * remaining intent before any result is chosen.
     */
    private fun loadParams(context: AgentHost): List<ResolveInfo> {
        val packageManager = context.applicationContext.packageManager ?: return emptyList()
        val intentsList = BasicChecker.packageNames
            .mapNotNull { packageManager.getLaunchIntentForPackage(it) }

        // Only the first package whose intent resolves to at least one activity contributes, so
        // the list describes one package at most.
        return intentsList
            .map { packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY).toList() }
            .firstOrNull { it.isNotEmpty() }
            ?: emptyList()
    }

    /**
     * Any non-null folder, an operator name of "android", a /proc file containing a known driver
     * name, or a matching netcfg line triggers a report.
     */
    private fun advancedDetection(checker: AdvancedChecker) {
        val currentDeviceFolders = checker.run {
            listOfNotNull(
                findFolder(AdvancedChecker.FOLDER_KEY_BLUESTAKS),
                findFolder(AdvancedChecker.FOLDER_KEY_MAJOR_GENYMOTION),
                findFolder(AdvancedChecker.FOLDER_KEY_MINOR_GENYMOTION),
                findFolder(AdvancedChecker.FOLDER_KEY_WINDOWS),
                findFolder(AdvancedChecker.FOLDER_KEY_UNIX)
            )
        }

        val operatorTelephony = checker.host.applicationContext
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Becomes null unless the operator name equals "android" ignoring case, and then turns
        // into "" below, so it counts only on an exact match.
        val operatorName: String? = operatorTelephony.networkOperatorName
            .takeIf { "android".equals(it, ignoreCase = true) }

        // Reads at most one buffer of 1024 bytes; an IOException gives "", which matches no driver
        // name.
        fun readFileContent(file: File): String {
            return try {
                val buffer = ByteArray(1024)
                FileInputStream(file).use { stream ->
                    val read = stream.read(buffer)
                    if (read == 0) "" else String(buffer, Charsets.UTF_8)
                }
            } catch (e: IOException) {
                "Could not read data $e"
                ""
            }
        }

        // Files that are missing or unreadable are dropped before reading, so no exception arises
        // from their absence.
        val qemuFiles = listOf(File("/proc/tty/drivers"), File("/proc/cpuinfo"))
            .filter { it.exists() && it.canRead() }
        val qemounts = qemuFiles.map { readFileContent(it) }
        val qemuDriver = qemounts.filter { driver ->
            AdvancedChecker.qemuDriverNames.any { name -> driver.contains(name) }
        }

        val netcfgOutput = findEmulatorInterface(checker.host)

        val detection = AdvancedDetection(
            currentDeviceFolders,
            operatorName.orEmpty(),
            qemuDriver,
            netcfgOutput.orEmpty()
        )

        // The netcfg line is passed in as the vpn field, so a matching interface line alone is
        // enough to report.
        if (detection.deviceFolders.isNotEmpty() ||
            detection.operatorName.isNotEmpty() ||
            detection.qemuDriver.isNotEmpty() ||
            detection.vpn.isNotEmpty()
        ) {
            checker.host.report("ADVANCED_DETECTION", detection)
        }
    }

    // Reads the output of netcfg and returns the line showing the emulator's default address on a network interface
    private fun findEmulatorInterface(host: AgentHost): String? {
        // Without the INTERNET permission the command is not run at all and null is returned.
        if (host.applicationContext.checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            val command = arrayOf("/system/bin/netcfg")
            val output = StringBuilder()
            try {
                val processBuilder = ProcessBuilder(*command)
                processBuilder.directory(File("/system/bin/"))
                // Error output is merged into the same stream, so an error message from netcfg is
                // scanned like normal output and simply fails to match.
                processBuilder.redirectErrorStream(true)
                val process = processBuilder.start()
                val inputStream = process.inputStream
                val buffer = ByteArray(1024)
                var read = inputStream.read(buffer)
                while (read != -1) {
                    output.append(String(buffer, 0, read, Charsets.UTF_8))
                    read = inputStream.read(buffer)
                }
                inputStream.close()
                process.destroy()
            } catch (e: IOException) {
                // netcfg is not available; treated as no output
            }

            val result = output.toString()
            if (result.isNotEmpty()) {
                val lines = result.split("\n").toTypedArray()
                for (line in lines) {
                    // A line must name one of the three interfaces and contain the address
                    // together; the first such line wins.
                    if ((line.contains("wlan0") || line.contains("tunl0") || line.contains("eth0")) &&
                        line.contains("10.0.2.15")
                    ) {
                        return line
                    }
                }
            }
        }
        return null
    }

    fun getRoot(): ConstraintLayout {
        return when (type) {
            0 -> internalContext as ConstraintLayout
            1 -> internalContext as ConstraintLayout
            else -> internalContext as ConstraintLayout
        }
    }

    /**
     * Creates a batch lazily on first use; the null check and creation sit in one synchronized
     * block so two threads cannot both start a batch.
     */
    fun currentBatch(): ProbeBatch {
        synchronized(runtime!!) {
            if ((extra as ProbeBatch?) == null) {
                startBatch()
            }
            return (extra as ProbeBatch?)!!
        }
    }

    /**
     * Each call runs the full detection again, including any host reports it triggers.
     */
    override fun buildProbe(): Dto.Probe {
        return ProbeFactory.builder
            .setDeviceId(Dto.DeviceId.newBuilder().setEmulator(detect()))
            .build()
    }

    /**
     * Every call replaces the batch with one under a freshly generated id, so probes added to the
     * old batch stay with it.
     */
    fun startBatch(vararg names: String) {
        synchronized(runtime!!) {
            extra = ProbeBatch(generateId(), *names)
        }
    }

    /**
     * Unlike startBatch, this reuses sessionId when set, so the batch id equals the session id,
     * and it records that id in findViews.
     */
    fun startSession(vararg names: String) {
        val id = sessionId?.toString() ?: generateId()
        synchronized(runtime!!) {
            findViews = id
            extra = ProbeBatch(id, *names)
        }
    }

    // The events-manager (type 4) names the agent's callers use; each one is a member above.
    @JvmField
    val lock = Any()

    /** The session id sent as x-ma-sid; the agent sets it under [lock] when it starts. */
    @JvmField
    var sessionId: CharSequence? = null

    /** The current event, i.e. the batch new probes join. */
    val session: ProbeBatch
        get() = currentBatch()

    fun currentEvent(): ProbeBatch = currentBatch()

    /** The session id that detectors send their probes under. */
    val label: Any?
        get() = findViews

    val eventId: Any?
        get() = findViews

    fun reset(vararg names: String) = startBatch(*names)

    fun refresh(vararg names: String) = startBatch(*names)

    fun clearEvents() = startBatch()

    fun initialize(vararg names: String) = startSession(*names)

    /**
     * Holding lock while setting sessionId means startSession picks up the new id; its own
     * synchronized block is on the same object for type 4, and Java monitors are reentrant, so it
     * does not deadlock.
     */
    fun renewSession() = synchronized(lock) {
        sessionId = generateId()
        startSession()
    }

    /**
     * Returns the same value as browserId, creating and saving an id on first use.
     */
    fun getBytecode(): CharSequence = browserId

    override val text: CharSequence
        get() {
            return runtime2 as CharSequence
        }

    /**
     * Synchronizing on the store means two callers sharing it cannot both find no id and save
     * different ones.
     */
    val browserId: CharSequence
        get() {
            val uuid: String
            synchronized(internalContext as CacheStore) {
                val settings = (internalContext as EncryptedPreferences).settings
                // An id already stored is returned unchanged, so it stays stable across calls and
                // restarts as long as the store keeps it.
                if (settings.hasBrowserId()) {
                    "bid=" + settings.browserId
                    return settings.browserId
                }

                // Generated only when none is stored; it is written back through the encrypted
                // preferences before returning, so later reads see it.
                uuid = generateId()
                val preferences = internalContext as CacheStore
                val newSettings = settings.toBuilder()
                    .setBrowserId(uuid)
                    .build()

                (preferences as EncryptedPreferences).saveSettings(newSettings)

                "bid=" + uuid
            }
            return uuid
        }
}
