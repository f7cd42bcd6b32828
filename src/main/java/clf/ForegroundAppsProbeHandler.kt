package clf

import agent.runtime.AgentHost
import agent.runtime.ConfigCallbackHolder
import agent.runtime.ForegroundProbe
import agent.runtime.ProbeHandler
import agent.runtime.ActivityLifecycleTracker
import app.ui.bind.EmulatorDetector
import com.norrebex.mobile.detection.probes.Dto

class ForegroundAppsProbeHandler(
    private val host: AgentHost
) : ProbeHandler {
    /**
     * Invoking a provider callback before handleProbe throws, since this stays uninitialized until
     * then.
     */
    private lateinit var callback: (Dto.Probe, CharSequence) -> Unit
    private val enabled: Boolean

    init {
        val eventId = (host.detector as EmulatorDetector).eventId as CharSequence
        enabled = (host.store as ActivityLifecycleTracker).appsProbeEnabled
        val foregroundProvider = ForegroundProbe(host)
        val consentTracker = ConfigCallbackHolder(host)
        // When disabled no listener is registered, so the callback from handleProbe is never
        // invoked.
        if (enabled) {
            // Both sources forward to the same callback, and probes with no apps are dropped.
            foregroundProvider.callback = { probe, data ->
                if (probe.apps.appCount > 0
                ) {
                    callback.invoke(probe, data)
                }
            }
            (foregroundProvider.activityProvider.store as
                    ActivityLifecycleTracker).addListener(foregroundProvider.observer)
            consentTracker.setListener { probe, data ->
                if (probe.apps.appCount > 0
                ) {
                    callback.invoke(probe, data)
                }
            }
        }
    }

    override fun handleProbe(callback: (Dto.Probe, CharSequence) -> Unit) {
        this.callback = callback
    }

    /** Probes go out under the session's event id. */
    override val text: CharSequence
        get() = (host.detector as EmulatorDetector).eventId as CharSequence
}
