package agent.runtime

import app.ui.bind.EmulatorDetector
import clf.ConsentDeactivator
import clf.ProbeEventForwarder
import com.norrebex.mobile.detection.probes.Dto

/**
 * The initialization detector: while active, it forwards the probes handed to [forward] under the
 * session's event id; [deactivate] ends it.
 */
class ConsentState(@JvmField val host: AgentHost, @JvmField val kind: Int) : ProbeHandler {
    @JvmField
    var active = true

    @JvmField
    var forward: ((Dto.Probe) -> Unit)? = null

    @JvmField
    val deactivate: () -> Unit = ConsentDeactivator(this)

    override val text: CharSequence
        get() = (host.eventsManager as EmulatorDetector).label as CharSequence

    override fun handleProbe(callback: (Dto.Probe, CharSequence) -> Unit) {
        forward = ProbeEventForwarder(callback, this)
    }
}
