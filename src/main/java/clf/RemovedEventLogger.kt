package clf

import agent.runtime.ProbeBatch

object RemovedEventLogger: (ProbeBatch) -> Unit {
    /**
     * Receives each batch being removed; batchId identifies it.
     */
    override fun invoke(p: ProbeBatch) {
        "Removed old event ${p.batchId}"
    }
}
