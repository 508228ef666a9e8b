/*
 * Keeps the FLAG_SECURE of the foreground activity in line with the screenshot restriction,
 * re-evaluating on every activity resume and every device policy change. Two sets of activity
 * class names record who secured a window: activities the app had already secured itself, which
 * are left alone, and activities this class secured, which are the only ones it clears later.
 * While the restriction holds, it also registers the dialog fragment tracker on the manager of
 * each FragmentActivity. It unregisters the tracker when the restriction lifts or the activity is
 * destroyed.
 */
package com.atlassian.mobilekit.devicecompliance.utils

import android.app.Activity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.devicecompliance.screenshot.FlagSecureHelper
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyChangeListener
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerListener
import java.util.Collections
import javax.inject.Inject
import java.util.HashSet

/**
 * Responsible for setting FLAG_SECURE to prevent screenshots and screen recordings
 * for the currently in foreground activity in case the necessity Device Policy is present
 */
internal class ScreenshotBlocker @Inject constructor(
    private val trackerApi: ActivityTrackerApi,
    private val devicePolicyApi: DevicePolicyApi,
    private val dialogFragmentTracker: DeviceComplianceDialogFragmentTracker,
) : ActivityTrackerListener, DevicePolicyChangeListener {

    /**
     * Entries are keyed by class name rather than instance, so every instance of one activity
     * class shares the same entry.
     */
    private val activitiesMarkedSecureByApp = Collections.synchronizedSet(HashSet<String>())
    private val activitiesMarkedSecureByScreenShotBlocker = Collections.synchronizedSet(HashSet<String>())

    init {
        trackerApi.registerListener(this)
        devicePolicyApi.registerDevicePolicyChangeListener(this)
    }

    override fun notifyActivityCreated(activity: Activity) = Unit
    override fun notifyActivityDestroyed(activity: Activity) {
        // Detaches the dialog tracker from the manager of a destroyed activity, whatever the
        // current policy.
        unregisterFragmentCallbacks(activity)
    }

    override fun onAppForeground() = Unit
    override fun onAppBackground() = Unit

    override fun notifyActivityResumed(activity: Activity) {
        applyScreenshotRestrictions()
    }

    override fun onDevicePolicyChanged() {
        applyScreenshotRestrictions()
    }

    private fun applyScreenshotRestrictions() {
        trackerApi.getForegroundActivity()?.let { activity ->
            val classname = activity::class.java.name
            if (devicePolicyApi.enforceScreenshotRestriction) {
                // Example: the app set FLAG_SECURE itself and this class never marked the
                // activity, so it is recorded as app-secured and its flags are not touched. An
                // activity marked here before simply has its flags set again.
                if (wasActivityAlreadySecure(activity) && activitiesMarkedSecureByScreenShotBlocker.contains(classname).not()) {
                    activitiesMarkedSecureByApp.add(classname)
                } else {
                    FlagSecureHelper.setSecureFlags(activity)
                    activitiesMarkedSecureByScreenShotBlocker.add(classname)
                }
                // Registering with recursive set to true also covers dialogs shown by child
                // fragment managers.
                registerFragmentCallbacks(activity)
            } else {
                // Only windows secured by this class are cleared, so an activity that set
                // FLAG_SECURE on its own keeps it after the policy is lifted.
                if (activitiesMarkedSecureByScreenShotBlocker.contains(classname)) {
                    FlagSecureHelper.clearSecureFlags(activity)
                    activitiesMarkedSecureByScreenShotBlocker.remove(classname)
                }
                unregisterFragmentCallbacks(activity)
            }
        }
    }

    /**
     * Registers the fragment callbacks so that dialog fragments are protected from screenshots
     */
    private fun registerFragmentCallbacks(activity: Activity) {
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(dialogFragmentTracker, true)
        }
    }

    /**
     * Unregisters the fragment callbacks that protect dialog fragments from screenshots
     */
    private fun unregisterFragmentCallbacks(activity: Activity) {
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(dialogFragmentTracker)
        }
    }

    /**
     * Returns true if the window of the [activity] is already secured using [WindowManager.LayoutParams.FLAG_SECURE]
     */
    private fun wasActivityAlreadySecure(activity: Activity): Boolean {
        // Infix and binds tighter than !=, so this masks out the FLAG_SECURE bit and is true only
        // when that bit is set in the window attributes.
        return activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
    }
}
