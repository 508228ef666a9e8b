/*
 * Keeps a live set of every created FragmentActivity, for the engagekit UI to choose a host for
 * its modal. Only the created and destroyed callbacks do work, each wrapped in runOnUiThread; all
 * other lifecycle callbacks are empty. The set is read elsewhere through
 * EngagekitUIState.activeActivities, so its contents decide which activities a modal can be shown
 * on.
 */
package com.atlassian.mobilekit.module.engagekit.uistate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.engagekit.runOnUiThread

internal class UIActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) =
        runOnUiThread {
            // remove returns false when the activity was never added, for example a plain Activity
            // that is not a FragmentActivity, so such activities always reach the error log here.
            if (activeActivities.remove(activity)) {
                Sawyer.safe.i("UIActivityTracker", "Engagekit: removed destroyed activity $activity from Set")
            } else {
                Sawyer.safe.e("UIActivityTracker", "Engagekit: Could not remove activity $activity from Set")
            }
        }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        runOnUiThread {
            // Non-FragmentActivity instances are skipped because presenting needs a
            // supportFragmentManager.
            if (activity is FragmentActivity) {
                Sawyer.safe.i("UIActivityTracker", "Engagekit: added activity $activity from Set")
                activeActivities.add(activity)
            }
        }

    override fun onActivityResumed(activity: Activity) {}

    /**
     * the currently active activities, that present the UI. May contain activities that present other content,
     * and are not being used to present engagekit modals.
     */
    val activeActivities: MutableSet<FragmentActivity> = mutableSetOf()
}
