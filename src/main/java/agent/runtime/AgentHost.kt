package agent.runtime

import android.content.Context
import clf.AgentState
import probes.ProbeRunner
import runtime.Configurator
import runtime.EventsManager

/**
 * What the agent offers its detectors, probes and senders: the session keeper, the packages
 * builder, the configuration, the encrypted store and the app's context; and the calls that send
 * meta probes or restart detection. NorrebexAgent is the one implementation.
 */
interface AgentHost {
    /** The host app's name, sent as x-ma-hostname. */
    val applicationHostname: String

    /** The session and event-id keeper (EmulatorDetector). */
    val eventsManager: EventsManager

    /** The packages builder (CalendarStyles). */
    val packagesBuilder: ProbeRunner

    /** The configuration source (ConfigSource). */
    val configurator: Configurator

    /** The activity lifecycle tracker. */
    val store: ActivityLifecycleTracker

    fun getTracker(): ProbeRunner

    fun getContext(): Context

    fun getPreferences(): CacheStore

    fun put(key: String, data: Any)

    fun setMeta(key: String, value: String)

    fun setAppSessionId(appSessionId: String)

    fun setUserId(userId: String)

    fun setLocation(location: String)

    fun setAppDeviceId(appDeviceId: String)

    fun updateDetection(callback: ((AgentState) -> Unit)?)

    fun invalidateSession(callback: ((AgentState) -> Unit)?)

    // Other names the callers use for the members above.
    val resources: EventsManager
        get() = eventsManager
    val detector: EventsManager
        get() = eventsManager
    val configSource: Configurator
        get() = configurator
    val packageName: String
        get() = applicationHostname
    val applicationContext: Context
        get() = getContext()

    /** A detector's finding goes out as a meta probe. */
    fun report(key: String, data: Any) = put(key, data)
}

/** Kotlin callers read the context as a property. */
val AgentHost.context: Context
    get() = getContext()
