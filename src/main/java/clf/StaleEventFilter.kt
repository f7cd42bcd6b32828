package clf

import agent.runtime.ProbeBatch
import agent.runtime.EventSender
import app.ui.bind.EmulatorDetector

class StaleEventFilter(private val deps: EventSender) : (ProbeBatch) -> Boolean {
    /**
     * True only for batches with no probes that are not the detector's current session.
     */
    override fun invoke(p1: ProbeBatch): Boolean = !p1.hasProbes()
            && (deps.cacheStore.detector as EmulatorDetector).session != p1
}
