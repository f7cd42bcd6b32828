/*
 * Reads an activity's taskAffinity, which may be null when none is set.
 */
package clf

import android.content.pm.ActivityInfo

val TaskAffinityGetter: (ActivityInfo) -> String? = { it.taskAffinity }
