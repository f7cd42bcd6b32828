package clf

import android.content.pm.ActivityInfo

object TaskAffinityOf : (ActivityInfo) -> String? {
    /**
     * Returns taskAffinity unchanged, including null.
     */
    override fun invoke(p: ActivityInfo): String? = p.taskAffinity
}
