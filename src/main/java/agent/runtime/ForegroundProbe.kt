package agent.runtime

import app.ui.bind.EmulatorDetector
import clf.WindowFocusMonitor
import com.norrebex.mobile.detection.probes.Dto

/**
 * Overlay (tap-jacking) check while the app is in front: the window monitor watches the
 * activities' focus and, when no window of the app keeps it, the overlay-apps probe goes to the
 * callback.
 */
class ForegroundProbe(@JvmField val activityProvider: AgentHost) {
    @JvmField
    var callback: ((Dto.Probe, CharSequence) -> Unit)? = null

    @JvmField
    val observer = WindowFocusMonitor(this)

    fun checkOverlay() {
        if (!WindowVisibilityChecker.active || WindowVisibilityChecker.hasVisibleFocusedWindow()) return
        val apps = activityProvider.getTracker().runOverlayProbe()
        val events = activityProvider.eventsManager as EmulatorDetector
        callback?.invoke(ProbeFactory.builder.setApps(apps).build(), events.session.id)
    }
}
