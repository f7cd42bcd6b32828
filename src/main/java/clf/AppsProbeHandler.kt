package clf

import agent.runtime.AgentHost
import agent.runtime.ActivityLifecycleTracker
import agent.runtime.ConfigCallbackHolder
import agent.runtime.ProbeHandler
import app.ui.bind.EmulatorDetector
import com.norrebex.mobile.detection.probes.Dto

class AppsProbeHandler(
    private val host: AgentHost
) : ProbeHandler {
    /**
     * Probes that arrive before handleProbe is called are silently dropped.
     */
    private var callback: ((Dto.Probe, CharSequence) -> Unit)? = null
    private val enabled = (host.store as ActivityLifecycleTracker).appsProbeEnabled

    init {
        val consentTracker = ConfigCallbackHolder(host)
        // enabled is read once at construction; turning it on later registers no listener.
        if (enabled) {
            consentTracker.setListener { probe, data ->
                if (probe.apps.appCount != 0) {
                    callback?.invoke(probe, data)
                }
            }
        }
    }

    override fun handleProbe(callback: (Dto.Probe, CharSequence) -> Unit) {
        this.callback = callback
    }

    /** Probes go out under the session's event id. */
    override val text: CharSequence
        get() = (host.eventsManager as EmulatorDetector).label as CharSequence
}
