/*
 * Tracks the current foreground Activity and the last resumed DeviceComplianceTrackerActivity
 * through Application lifecycle callbacks, holding both by weak reference, and passes lifecycle
 * changes on to registered listeners. App foreground fires when an Activity resumes while none is
 * held. App background fires when the held Activity stops. Callbacks are registered in the
 * constructor, so only later events are seen.
 */
package com.atlassian.mobilekit.devicecompliance.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

class DeviceComplianceActivityTracker(application: Application) :
    Application.ActivityLifecycleCallbacks, DeviceComplianceActivityTrackerApi {
    /**
     * Weak, so a held Activity can still be garbage-collected; get() then returns null, the same
     * as after an explicit clear.
     */
    private var foregroundActivityRef: WeakReference<Activity?>
    /**
     * Each notify loop iterates a snapshot, so registering during a callback is allowed;
     * registering an equal listener twice keeps one copy.
     */
    private val listeners: CopyOnWriteArraySet<DeviceComplianceActivityTrackerListener>
    private var complianceActivityResumedRef: WeakReference<Activity?>

    init {
        application.registerActivityLifecycleCallbacks(this)
        foregroundActivityRef = WeakReference(null)
        listeners = CopyOnWriteArraySet()
        complianceActivityResumedRef = WeakReference(null)
    }

    override fun getForegroundActivity(): Activity? {
        var foregroundActivity = foregroundActivityRef.get()
        // A finishing or recreating Activity is dropped and reported as null.
        if (foregroundActivity?.isFinishing == true || foregroundActivity?.isChangingConfigurations == true) {
            foregroundActivityRef = WeakReference(null)
            foregroundActivity = null
        }
        return foregroundActivity
    }

    override fun getComplianceActivityResumedRef() = complianceActivityResumedRef

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        notifyActivityCreated(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // Read before it is overwritten, to detect the transition. When the app moves from A to B,
        // B resumes before A stops, so the old reference is A, no foreground event fires, and A's
        // later stop no longer matches.
        val anyForegroundActivity = foregroundActivityRef.get()
        foregroundActivityRef = WeakReference(activity)
        if (activity is DeviceComplianceTrackerActivity) {
            complianceActivityResumedRef = WeakReference(activity)
        }

        if (anyForegroundActivity == null) {
            notifyAppForeground()
        }
        notifyActivityInForeground()
    }

    override fun onActivityStopped(activity: Activity) {
        // Only the held Activity triggers background; stops of Activities already replaced are
        // ignored.
        if (foregroundActivityRef.get() === activity) {
            foregroundActivityRef = WeakReference(null)
            notifyAppBackground()
        }
        if (complianceActivityResumedRef.get() === activity) {
            complianceActivityResumedRef = WeakReference(null)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the references without firing a background event.
        if (foregroundActivityRef.get() === activity) {
            foregroundActivityRef = WeakReference(null)
        }
        if (complianceActivityResumedRef.get() === activity) {
            complianceActivityResumedRef = WeakReference(null)
        }
        notifyActivityDestroyed(activity)
    }

    override fun registerListener(listener: DeviceComplianceActivityTrackerListener) {
        listeners.add(listener)
    }

    private fun notifyAppForeground() {
        for (listener in listeners) {
            listener.onAppForeground()
        }
    }

    private fun notifyAppBackground() {
        for (listener in listeners) {
            listener.onAppBackground()
        }
    }

    private fun notifyActivityInForeground() {
        for (listener in listeners) {
            listener.notifyActivityInForeground()
        }
    }

    private fun notifyActivityCreated(activity: Activity) {
        for (listener in listeners) {
            listener.notifyActivityCreated(activity)
        }
    }

    private fun notifyActivityDestroyed(activity: Activity) {
        for (listener in listeners) {
            listener.notifyActivityDestroyed(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
