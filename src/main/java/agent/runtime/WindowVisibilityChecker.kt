package agent.runtime

import android.view.View
import android.view.ViewParent

import clf.WindowFocusMonitor as mosquito

import com.norrebex.mobile.detection.utilities.helpers.HackerCompat

import java.lang.reflect.InvocationTargetException

object WindowVisibilityChecker {

    @JvmField
    val flags: MutableMap<Any, Boolean> = mutableMapOf()
    @JvmField
    var listener: mosquito? = null

    @JvmField
    var active = false

    /**
     * Returns true only when a non-stopped root view reports host visibility View.VISIBLE and its
     * attach info has window focus. It returns false when there are no roots.
     */
    fun hasVisibleFocusedWindow(): Boolean {
        val windowManagerGlobal: Class<*>

        // Any failure in this lookup is rethrown as the throwable HackerCompat.pair returns, so
        // callers get an exception rather than false.
        val wmImpl: Any = try {
            windowManagerGlobal = Class.forName("android.view.WindowManagerGlobal")

            val method = windowManagerGlobal.getMethod("getInstance")
            method.invoke(null)

        } catch (e: Exception) {

            when (e) {
                is ClassNotFoundException,
                is NoSuchMethodException,
                is InvocationTargetException,
                is IllegalAccessException -> throw HackerCompat.pair("unable to retrieve WindowManagerImpl", e)
                else -> throw HackerCompat.pair("General exception was thrown", e)
            }
        }

        val viewDetector = try {
            Class.forName("android.view.ViewRootImpl").getDeclaredField("mStopped")
        } catch (e: Exception) {
            throw HackerCompat.pair("unable to retrieve View stopped state field", e)
        }

        // Without this, reading mStopped in the loop below throws IllegalAccessException.
        viewDetector.isAccessible = true

        val rootViews = mutableListOf<ViewParent>()

        val listOfRoots = try {

            val mRoots = wmImpl.javaClass.getDeclaredField("mRoots")

            mRoots.isAccessible = true

            // If mRoots is not iterable, the list is empty and the method returns false.
            mRoots.get(wmImpl) as? Iterable<ViewParent> ?: emptyList<ViewParent>()

        } catch (e: Exception) {

            throw HackerCompat.pair("unable to retrieve root views", e)

        }

        try {

            for (view in listOfRoots) {

                // If the value is null or not a Boolean, the cast throws, and it is rethrown with
                // the stopped-state message.
                val isStopped = viewDetector.get(view) as Boolean

                if (!isStopped) {
                    rootViews.add(view)
                }
            }
        } catch (e: Exception) {

            throw HackerCompat.pair("unable to retrieve View stopped state", e)

        }

        for (view in rootViews) {

            try {

                // The reflective handles are cached on HackerCompat from the first root that has
                // them, then reused for later roots and calls.
                if (HackerCompat.sysPropField == null) {

                    val field = view.javaClass.getDeclaredField("mAttachInfo")

                    field.isAccessible = true

                    HackerCompat.sysPropField = field
                }

            } catch (e: NoSuchFieldException) {
                // field missing on this view class; checked again below
            }

            try {

                if (HackerCompat.sysPropMethod == null) {

                    val method = view.javaClass.getDeclaredMethod("getHostVisibility")

                    method.isAccessible = true

                    HackerCompat.sysPropMethod = method
                }

            } catch (e: NoSuchMethodException) {
                // method missing on this view class; visibility stays unknown
            }


            try {

                if (HackerCompat.cachedField == null) {

                    // the focus flag lives on the attach info object, not on the view
                    HackerCompat.cachedField = HackerCompat.sysPropField?.type?.getDeclaredField("mHasWindowFocus")

                    HackerCompat.cachedField?.isAccessible = true
                }

                // Without the focus field this root cannot be checked, so the loop moves on
                // instead of returning.
                val focusField = HackerCompat.cachedField ?: continue

                val attachInfo = HackerCompat.sysPropField?.get(view)

                val isFocused = attachInfo?.let { focusField.get(it) } as? Boolean

                val getHostVisibility = HackerCompat.sysPropMethod?.invoke(view) as? Int

                // Both checks must pass on the same root, and a null visibility or focus never
                // counts.
                if (getHostVisibility == View.VISIBLE) {

                    if (isFocused == true) {

                        return true

                    }

                }

            } catch (e: NoSuchFieldException) {
                // no focus field available; skip this view
            }
        }

        return false
    }

    /**
     * Returns true if any value in flags is true, and false when flags is empty.
     */
    @Synchronized
    fun hasActiveFlag(): Boolean {
        for (flag in flags.values) {
            if (flag) {
                return true
            }
        }
        return false
    }

}
