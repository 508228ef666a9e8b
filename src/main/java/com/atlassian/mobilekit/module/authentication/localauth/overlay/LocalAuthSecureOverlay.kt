/*
 * Keeps activity content out of the recent-apps thumbnail when the device policy's
 * enforceScreenshotRestriction is false, by receiving every activity lifecycle event in the
 * application after start is called. On Android 13 and later it turns off the recents screenshot
 * when each activity is created. Below that, it sets FLAG_SECURE on pause and clears it on resume,
 * but only for activities that were not already secure. activityMap carries that pre-pause state
 * from pause to resume, and stop unregisters the callbacks and forgets every recorded state.
 */
package com.atlassian.mobilekit.module.authentication.localauth.overlay

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi

class LocalAuthSecureOverlay (
    private val application: Application,
    private val devicePolicyApi: DevicePolicyApi
) : Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by activity class name, so instances of one class share an entry; the value records
     * whether FLAG_SECURE was already set at the last pause.
     */
    @VisibleForTesting
    internal var activityMap: MutableMap<String, Boolean> = mutableMapOf()

    fun start() {
        this.application.registerActivityLifecycleCallbacks(this)
    }

    fun stop() {
        this.application.unregisterActivityLifecycleCallbacks(this)
        this.activityMap.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!devicePolicyApi.enforceScreenshotRestriction && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.setRecentsScreenshotEnabled(false)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (!devicePolicyApi.enforceScreenshotRestriction && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Only an explicit false clears the flag, so an activity never paused (no entry) or
            // one secure on its own (true) keeps it.
            if (this.activityMap[activity.javaClass.name] == false) {
                //restore original state
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (!devicePolicyApi.enforceScreenshotRestriction && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val isSecure = isSecure(activity)
            activityMap[activity.javaClass.name] = isSecure
            if (!isSecure) {
                //Force screen flag secure
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
    }

    private fun isSecure(activity: Activity): Boolean {
        // The infix and binds tighter than !=, so this masks the flags first and then tests the
        // FLAG_SECURE bit.
        return activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, savedInstanceState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }
}
