package clf

import android.app.Activity
import agent.runtime.BatchSink
import agent.runtime.ForegroundProbe
import agent.runtime.WindowCallbackAdapter
import agent.runtime.WindowCallbackHost
import agent.runtime.WindowCallbackWrapper
import agent.runtime.WindowVisibilityChecker
import agent.runtime.PeriodicFlushTask
import app.camera.WindowCheckRunner
import java.util.Timer
import java.util.TimerTask

class WindowFocusMonitor(
    val session: ForegroundProbe
) : BatchSink {
    private var pendingTask: TimerTask? = null
    /**
     * One timer thread runs delayed checks; locking on it guards pendingTask.
     */
    private val timer = Timer()

    override fun arm() {
        WindowVisibilityChecker.active = true
    }

    override fun offer(p: Any) {}

    override fun flush() {
        WindowVisibilityChecker.active = false
    }

    override fun discard(p: Any) {
        hookWindow(p as Activity)
    }

    /**
     * Accepting hooks the window and schedules a check; discarding only hooks it.
     */
    override fun accept(p: Any) {
        hookWindow(p as Activity)
        scheduleCheck()
    }

    // Replaces any pending check with one that runs on a new thread after one second.
    fun scheduleCheck() {
        synchronized(timer) {
            cancelPending()
            val task = object : TimerTask() {
                override fun run() {
                    // The check runs on its own thread so the timer thread is never held up.
                    Thread(WindowCheckRunner(this@WindowFocusMonitor)).start()
                }
            }
            pendingTask = task
            timer.schedule(task, 1000L)
        }
    }

    fun cancelPending() {
        synchronized(timer) {
            pendingTask?.cancel()
            pendingTask = null
        }
    }

    // Wraps the activity's window callback so focus changes and actions are reported here.
    fun hookWindow(activity: Activity) {
        val current = activity.window.callback
        val detector = when {
            current == null -> WindowCallbackAdapter()
            // An existing host is reused, so hooking again does not nest wrappers.
            current is WindowCallbackHost -> current
            else -> WindowCallbackWrapper(current)
        }
        detector.focusCallback = FocusChangeHandler(activity)
        detector.actionCallback = {
            cancelPending()
            timer.schedule(PeriodicFlushTask(this), 333L)
        }
        // The window callback is replaced only when a new wrapper was created.
        if (detector != current) {
            activity.window.callback = detector.createWindowCallback()
        }
    }

    init {
        // Registers this as the global listener; a later instance replaces it.
        WindowVisibilityChecker.listener = this
    }
}
