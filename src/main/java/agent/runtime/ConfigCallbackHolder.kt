package agent.runtime

import com.norrebex.mobile.detection.probes.Dto

/**
 * Holds the listener of the overlay-apps probe that runs when the app leaves the foreground at
 * least five seconds after reaching it (ThrottledFlusher, fed by the activity lifecycle tracker).
 */
class ConfigCallbackHolder(@JvmField val host: AgentHost) {
    @JvmField
    var callback: ((Dto.Probe, CharSequence) -> Unit)? = null

    init {
        host.store.addListener(ThrottledFlusher(this, 5000L))
    }

    fun setListener(listener: (Dto.Probe, CharSequence) -> Unit) {
        callback = listener
    }
}
