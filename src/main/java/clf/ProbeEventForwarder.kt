package clf

import agent.runtime.ConsentState
import com.norrebex.mobile.detection.probes.Dto

class ProbeEventForwarder(
    private val sender: (Dto.Probe, CharSequence) -> Unit,
    private val consent: ConsentState) : (Dto.Probe) -> Unit {

    /**
     * consent.text is read at each call, not captured at construction.
     */
    override fun invoke(p1: Dto.Probe) = sender(p1, consent.text)
}
