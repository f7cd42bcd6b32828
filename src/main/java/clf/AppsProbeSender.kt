package clf

import com.norrebex.mobile.detection.probes.Dto
import agent.runtime.ProbeOptions
import agent.runtime.ProbeFactory

class AppsProbeSender(private val options: ProbeOptions) : (Iterable<Dto.App>) -> Unit {
    override fun invoke(p1: Iterable<Dto.App>) {
        // With no extraFilter nothing happens; otherwise it gets a base probe carrying every app
        // in p1.
        options.extraFilter?.let {
            it(
                ProbeFactory.builder
                    .setApps(
                        Dto.Apps.newBuilder().addAllApps(p1)
                            .build()
                    ).build()
            )
        }
    }
}
