package agent.runtime

import com.norrebex.mobile.detection.probes.`Dto$Probe`

/** Hands out the builder each probe starts from: a fresh one per call, so no fields carry over. */
object ProbeFactory {
    val builder: `Dto$Probe`.Builder
        get() = `Dto$Probe`.newBuilder()
}
