/*
 * Turns app lifecycle callbacks from the activity tracker into evaluation notifications,
 * registering itself with the tracker on construction. Coming to the foreground, or an activity
 * resuming while the foreground activity is not a DeviceComplianceTrackerActivity, schedules one
 * shared task on a TaskHandler built on the IO dispatcher. That task calls the inherited
 * notifyListeners, which does nothing unless MAM is enabled. Background, create and destroy
 * callbacks do nothing.
 */
package com.atlassian.mobilekit.devicecompliance.events.triggers

import android.app.Activity
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.Task
import com.atlassian.mobilekit.idcore.TaskHandler
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerListener

internal class AppTrigger(
    private val trackerApi: ActivityTrackerApi,
    devicePolicyApi: DevicePolicyApi,
    dispatcherProvider: DispatcherProvider,
    listenersSet: Set<EvalTriggerListener>
) : AbstractTrigger(devicePolicyApi, listenersSet), ActivityTrackerListener {
    private val handler = TaskHandler(dispatcherProvider.IO, 50L, "AppTrigger")

    /**
     * One task instance is reused for every schedule call.
     */
    private val notifyTask = object : Task {
        override suspend fun runTask() {
            notifyListeners()
        }
    }

    init {
        trackerApi.registerListener(this)
    }

    override fun onAppForeground() {
        handler.schedule(notifyTask)
    }

    override fun onAppBackground() {}

    override fun notifyActivityResumed(activity: Activity) {
        if (trackerApi.getForegroundActivity() != null) {
            // Resuming the compliance screen itself schedules nothing, so showing it does not
            // queue another evaluation.
            val ignoreForegroundActivity = trackerApi.getForegroundActivity() is DeviceComplianceTrackerActivity
            if (!ignoreForegroundActivity) {
                handler.schedule(notifyTask)
            }
        }
    }

    // Not used
    override fun notifyActivityCreated(activity: Activity) {}

    override fun notifyActivityDestroyed(activity: Activity) {}

    companion object
}
