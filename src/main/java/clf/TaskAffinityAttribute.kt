/*
 * Wraps a string as a Dto.AppAttribute named "taskAffinity", built immediately.
 */
package clf

import com.norrebex.mobile.detection.probes.Dto

internal val TaskAffinityAttribute: (String) -> Dto.AppAttribute = {
    Dto.AppAttribute.newBuilder()
        .setName("taskAffinity")
        .setValue(it)
        .build()
}
