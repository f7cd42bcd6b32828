package clf

import android.app.Activity
import agent.runtime.WindowVisibilityChecker

class FocusChangeHandler(
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Locking flags keeps the before check, update and after check atomic.
        synchronized(WindowVisibilityChecker.flags) {
            val hadActive = WindowVisibilityChecker.hasVisibleFocusedWindow()
            WindowVisibilityChecker.flags[activity] = p1

            // A check is scheduled only when the last visible focused window loses focus.
            if (hadActive && !WindowVisibilityChecker.hasVisibleFocusedWindow()) {
                WindowVisibilityChecker.listener?.scheduleCheck()
            }
        }
    }
}
