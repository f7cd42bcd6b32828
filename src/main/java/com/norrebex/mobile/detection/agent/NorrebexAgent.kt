package com.norrebex.mobile.detection.agent

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import clf.AgentState
import clf.AppsProbeHandler as PackageAnalysisDetector
import clf.ForegroundAppsProbeHandler as TaskInjectionDetector
import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration
import com.norrebex.mobile.detection.detectors.mocklocation.AsyncMockLocationDetector
import com.norrebex.mobile.detection.http.okhttp.OkHttpInterceptor
import com.norrebex.mobile.detection.http.wrappers.NorrebexDefaultHttpClient
import com.norrebex.mobile.detection.http.wrappers.NorrebexHttpURLConnection
import com.norrebex.mobile.detection.probes.Dto
import agent.runtime.ActivityLifecycleTracker
import agent.runtime.ActivityLocationProbe
import agent.runtime.ActivityTaskGuard
import agent.runtime.ProbeProducer as AgentDetector
import agent.runtime.AppStateMonitor
import agent.runtime.CacheStore
import runtime.Configurator
import agent.runtime.ConsentState
import agent.runtime.DeviceProbe
import agent.runtime.DeviceProbeSource
import agent.runtime.EventSender
import runtime.EventsManager
import probes.ProbeRunner as PackagesBuilder
import agent.runtime.ProbeFactory
import agent.runtime.ProbeObserver
import agent.runtime.ProbeRegistry
import agent.runtime.CertificateDetector
import agent.runtime.DetectorManager
import app.ui.bind.EmulatorDetector
import java.util.Objects

/**
 * NorrebexAgent
 * Detection agent: registers the configured detectors and sends the probes
 */
class NorrebexAgent : ProbeRegistry {
    /**
     * The agent configuration
     */
    @JvmField val norrebexConfiguration: NorrebexConfiguration

    /**
     * Encrypted preferences used as the agent cache
     */
    @JvmField val encryptedPreferences: CacheStore

    /**
     * Activity lifecycle tracker
     */
    @JvmField val lifecycleTracker: ActivityLifecycleTracker

    /**
     * Automatic update observer
     */
    private var observer: AppStateMonitor?

    /**
     * Listener to register to the update observer
     */
    private val updateListener: AppStateMonitor.Listener

    @JvmField val context: Context
    override val applicationHostname: String
    /**
     * The agent starts as DEAD. The state is written both on the caller's thread and on the
     * background worker threads.
     */
    @JvmField var state: AgentState = AgentState.DEAD
    private var probeSender: ProbeObserver
    private var eventBus: DetectorManager

    /**
     * Creates the agent. The automatic update observer is optional.
     */
    constructor(
        application: Application,
        norrebexConfiguration: NorrebexConfiguration,
        encryptedPreferences: CacheStore,
        lifecycleTracker: ActivityLifecycleTracker,
        observer: AppStateMonitor? = null
    ) {
        this.norrebexConfiguration = norrebexConfiguration
        this.encryptedPreferences = encryptedPreferences
        this.lifecycleTracker = lifecycleTracker
        this.observer = observer
        this.updateListener = object : AppStateMonitor.Listener {
            override fun onActive() {}
            // Going inactive triggers an update with an empty callback. The update is ignored if
            // the agent is in one of the refused states.
            override fun onInactive() {
                updateDetection { }
            }
        }
        this.context = application
        this.applicationHostname = norrebexConfiguration.applicationHostname
        // A trailing slash is stripped from the endpoint, for example "api/v1/" becomes "api/v1".
        // Only one slash is removed, so "api//" becomes "api/".
        this.probeSender = EventSender(
            this,
            norrebexConfiguration.applicationHostname,
            System.getProperty("norrebex.collector.url", norrebexConfiguration.apiEndpoint).removeSuffix("/"),
            norrebexConfiguration.allowUntrustedCertificates
        )
        // Every probe from a registered detector is handed to the sender with the event id as a
        // string and no third argument.
        this.eventBus = DetectorManager { probe: Dto.Probe, eventId: CharSequence ->
            Objects.toString(probe); Objects.toString(eventId)
            // This cast throws ClassCastException if probeSender holds any ProbeObserver other
            // than EventSender.
            val sender = probeSender as EventSender
            sender.enqueueProbe(probe, eventId.toString(), null)
        }
    }

    /**
     * Method used to start the detection engine.
     * In particular:
     * Checks if automatic update must be registered
     * Starts the event sender and registers the detectors on a background thread
     */
    fun startDetection(callback: ((AgentState) -> Unit)?) {
        this.state = AgentState.STARTING
        callback?.invoke(this.state)

        // If automatic update check has been setup in configuration file, register a dedicated lifecycle observer
        if (this.norrebexConfiguration.automaticUpdateAnalysis != AutomaticUpdateAnalysis.NONE) {
            // This replaces any observer passed to the constructor. It must be assigned before the
            // worker thread runs, because registerDetectors adds the update listener to the
            // observer.
            val observer = AgentLifecycleObserver()
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
            this.observer = observer
        } // end if automatic update analysis

        // The sender is started before the detectors are registered, so probes the detectors
        // produce during registration have a running sender. ACTIVE and the second callback are
        // delivered on this thread, not the caller's.
        val backgroundTask = Thread {
            (probeSender as EventSender).start()
            registerDetectors()
            state = AgentState.ACTIVE
            callback?.invoke(state)
        }
        backgroundTask.start()
    }

    /**
     * This private method is used to register the detectors configured in the configuration
     */
    private fun registerDetectors() {
        // Start registering monitored app detector if configured
        if (norrebexConfiguration.detectorsConfiguration.monitoredAppEnabled) {
            val d = AgentDetector(this, 3)
            (eventBus as DetectorManager).startDetector(d)
        }
        // Start registering package analysis detectors if configured
        if (norrebexConfiguration.packageAnalysisEnabled) {
            val d = PackageAnalysisDetector(this)
            (eventBus as DetectorManager).addDetector(d)

            val d1 = AgentDetector(this, 1)
            (eventBus as DetectorManager).startDetector(d1)
        }
        // Start registering root detector if configured
        if (norrebexConfiguration.detectorsConfiguration.rootDetectorEnabled) {
            val d = DeviceProbe(this)
            (eventBus as DetectorManager).startDetector(d)
        }
        // Start registering emulator detector
        val d2 = DeviceProbeSource(this, norrebexConfiguration.emulatorDebugAnalysis)
        (eventBus as DetectorManager).startDetector(d2)
        // Start registering device detector
        val d3 = DeviceProbe(this, norrebexConfiguration.hashSensitiveIdentifiers)
        (eventBus as DetectorManager).startDetector(d3)
        // Start registering activity lifecycle detector
        val d4 = ActivityLocationProbe(this)
        (eventBus as DetectorManager).addDetector(d4)
        // Start registering Mock location detector if configured
        if (norrebexConfiguration.detectorsConfiguration.mockLocationDetectorEnabled) {
            val d = AgentDetector(this, 0)
            (eventBus as DetectorManager).startDetector(d)
        }
        // Start registering Advanced Mock location detector if configured
        if (norrebexConfiguration.detectorsConfiguration.advancedMockLocationDetectorEnabled) {
            // The detector is a shared object, so this assignment points it at this agent. Any
            // later agent that enables it overwrites the assignment.
            AsyncMockLocationDetector.agentContext = this
            val d = AsyncMockLocationDetector.INSTANCE
            (eventBus as DetectorManager).addDetector(d)
        }
        // Start registering MITM (Man in the middle) detector if configured
        if (norrebexConfiguration.detectorsConfiguration.certDetectorEnabled) {
            val d = CertificateDetector(
                this,
                norrebexConfiguration.detectorsConfiguration.certDetectorEndpoint
            )
            (eventBus as DetectorManager).startDetector(d)
        }
        // Start registering advanced HTTP detectors in case they are configured
        if (norrebexConfiguration.detectorsConfiguration.httpDetectorEnabled) {
            // Start registering HTTP Apache detector
            val detector = NorrebexDefaultHttpClient.Monitor(
                this,
                true,
                norrebexConfiguration.detectorsConfiguration.advancedHttpCertDetectorEnabled
            )
            (eventBus as DetectorManager).addDetector(detector)
            // Start registering HTTP URL Connection detector
            val detector2 = NorrebexHttpURLConnection.Monitor(
                this,
                true,
                norrebexConfiguration.detectorsConfiguration.advancedHttpCertDetectorEnabled
            )
            (eventBus as DetectorManager).addDetector(detector2)
            // Start registering OkHttp detector
            val interceptor = OkHttpInterceptor.Detector(
                this,
                norrebexConfiguration.detectorsConfiguration.httpDetectorEnabled,
                norrebexConfiguration.detectorsConfiguration.advancedHttpCertDetectorEnabled
            )
            (eventBus as DetectorManager).addDetector(interceptor)
        }
        // Start registering separate Activities Task if necessary
        if (norrebexConfiguration.detectorsConfiguration.taskInjectionEnabled) {
            val observer1 = AgentDetector(this, 2)
            (eventBus as DetectorManager).startDetector(observer1)
            val taskDetector = TaskInjectionDetector(this)
            (eventBus as DetectorManager).addDetector(taskDetector)
            val listener = ActivityTaskGuard.TaskListener(this)
            (eventBus as DetectorManager).addDetector(listener)
        }
        // Start registering Initialization detector if it is configured,
        // unless an instance of it is already running
        if (norrebexConfiguration.detectorsConfiguration.initializationDetectorEnabled) {
            (eventBus as DetectorManager).replaceDetector(ConsentState(this, 0))
        }
        // Register the update listener when the automatic update runs on foreground
        when (norrebexConfiguration.automaticUpdateAnalysis) {
            // The listener is added only for FOREGROUND, but unregisterDetectors removes it for
            // any mode other than NONE. Every unregister/register cycle therefore removes it and
            // then adds it back.
            AutomaticUpdateAnalysis.FOREGROUND -> observer?.addListener(updateListener)
            else -> {}
        }
    }

    /**
     * This private method is used to unregister the detectors within the list
     */
    private fun unregisterDetectors() {
        // 1. Stop the registered detectors
        (eventBus as DetectorManager).stopDetectors()
        // 2. Reset the lifecycle tracker if it is tracking
        val tracker = lifecycleTracker
        // The tracker is reset only when it is tracking.
        if (tracker.isTracking) {
            tracker.reset()
        }
        // 3. Clear the HTTP detectors if set
        val cleanupHttp: () -> Unit = {
            if (norrebexConfiguration.detectorsConfiguration.httpDetectorEnabled) {
                // The reported collections are shared across instances and are cleared under their
                // own locks. Without this, entries from before an update or invalidation would
                // carry over into the new registration. They are cleared only when HTTP detection
                // is enabled.
                synchronized(NorrebexHttpURLConnection.Monitor.registrations) { NorrebexHttpURLConnection.Monitor.registrations.clear() }
                synchronized(NorrebexDefaultHttpClient.Monitor.registrations) { NorrebexDefaultHttpClient.Monitor.registrations.clear() }
                synchronized(OkHttpInterceptor.Detector.reported) { OkHttpInterceptor.Detector.reported.clear() }
            }
        }; cleanupHttp()
        // 4. Cleanup Automatic Update listener
        val cleanupAutomaticUpdate: () -> Unit = {
            // If automatic update check has been setup in configuration file, clean up
            if (norrebexConfiguration.automaticUpdateAnalysis != AutomaticUpdateAnalysis.NONE) {
                observer?.removeListener(updateListener)
            } // end if automatic update analysis
        } ; cleanupAutomaticUpdate()
        // 5. Clear tasks registry
        synchronized(ActivityTaskGuard.TaskListener.instances) { ActivityTaskGuard.TaskListener.instances.clear() }
    }

    /**
     * Included in the interface
     * Sends custom data as a custom probe
     */
    override fun put(key: String, data: Any) {
        (probeSender as EventSender).sendMeta(key, data)
    }

    /**
     * Getter included in the interface
     */
    override fun getTracker(): PackagesBuilder {
        return packagesBuilder
    }

    /**
     * Method included in the interface.
     * Sends the app session id as meta information.
     */
    override fun setAppSessionId(appSessionId: String) {
        // user_id, app_device_id and location are sent the same way, each under its own fixed key.
        setMeta("app_session_id", appSessionId)
    }

    /**
     * Method included in the interface.
     * Sends a meta probe with the given key and value.
     */
    override fun setMeta(key: String, value: String) {
        val probe = ProbeFactory.builder.setMeta(
                Dto.Meta.newBuilder().setKey(key).setValue(value)
            ).build()
        // eventsManager is lateinit. Calling any setMeta-based method before it is assigned throws
        // UninitializedPropertyAccessException.
        val probeEvent = (eventsManager as EmulatorDetector).currentEvent()
        // The meta probe is tagged with the id of the event current at call time.
        val session = probeEvent.id
        Objects.toString(probe)
        val sender = probeSender as EventSender
        sender.enqueueProbe(probe, session.toString(), null)
    }

    /**
     * Method included in the interface.
     * It is used to update the detection engine.
     */
    override fun updateDetection(callback: ((AgentState) -> Unit)?) {
        // Updating is refused in the states with ordinal 1, 4, 5 and 6
        when (this.state.ordinal) {
            // Updating is refused in the states with ordinal 1, 4, 5 and 6. The callback then gets
            // the unchanged state once, and no thread is started.
            1, 4, 5, 6 -> {
                "Called updateDetection() while ${this.state.name}"
                callback?.invoke(this.state)
            }
            else -> {
                // The state becomes UPDATING on the caller's thread before the worker starts, so a
                // second call made meanwhile is also refused.
                this.state = AgentState.UPDATING
                callback?.invoke(this.state)
                // The callback runs twice: first on the caller's thread with UPDATING, then on
                // this worker thread with ACTIVE. Callers must tolerate the second call arriving
                // on a background thread.
                val backgroundTask = Thread {
                    (eventsManager as EmulatorDetector).clearEvents()
                    unregisterDetectors()
                    registerDetectors()
                    state = AgentState.ACTIVE
                    callback?.invoke(state)
                }
                backgroundTask.start()
            }
        }
    }

    /**
     * Method included in the interface.
     * Sends the app device id as meta information.
     */
    override fun setAppDeviceId(appDeviceId: String) {
        setMeta("app_device_id", appDeviceId)
    }

    /**
     * Method included in the interface.
     * It is used to invalidate the current session and start a new one.
     */
    override fun invalidateSession(callback: ((AgentState) -> Unit)?) {
        // Invalidating is refused in the states with ordinal 1, 4, 5 and 6
        when (this.state.ordinal) {
            // Invalidating uses the same rule as updateDetection: in these states the callback
            // gets the current state once and nothing else happens.
            1, 4, 5, 6 -> {
                "Cannot call invalidateSession() while ${this.state.name}"
                callback?.invoke(this.state)
            }
            else -> {
                this.state = AgentState.INVALIDATING
                callback?.invoke(this.state)
                // The session is renewed before the detectors are re-registered, so the new
                // detectors start under the new session.
                val backgroundTask = Thread {
                    (eventsManager as EmulatorDetector).renewSession()
                    unregisterDetectors()
                    registerDetectors()
                    state = AgentState.ACTIVE
                    callback?.invoke(state)
                }
                backgroundTask.start()
            }
        }
    }

    /**
     * Method included in the interface. It is used to obtain the internal cache
     */
    override fun getPreferences(): CacheStore {
        return encryptedPreferences
    }

    /**
     * Sends the user id as meta information.
     *
     * @param userId user to assign to current session
     */
    override fun setUserId(userId: String) {
        setMeta("user_id", userId)
    }

    /**
     * Property included in the interface. It provides the package builder handler.
     */
    override lateinit var packagesBuilder: PackagesBuilder

    /**
     * Sends the location as meta information.
     * @param location the location to send
     */
    override fun setLocation(location: String) {
        setMeta("location", location)
    }

    /**
     * Method included in the interface. It provides the Context handler.
     */
    override fun getContext(): Context {
        return this.context
    }

    /**
     * Property included in the interface. It provides the configurator.
     */
    override lateinit var configurator: Configurator

    /**
     * Property included in the interface. It provides the events manager handler.
     */
    override lateinit var eventsManager: EventsManager

    override val store: ActivityLifecycleTracker
        get() = lifecycleTracker

    // The registry's names for the four session values.
    override fun cancel(key: String) = setAppSessionId(key)

    override fun discard(key: String) = setUserId(key)

    override fun flush(key: String) = setLocation(key)

    override fun finish(key: String) = setAppDeviceId(key)
}
