/*
 * Shows engagement messages as an EngagekitModalDialog on a resumed activity and keeps that modal
 * tied to its activity across lifecycle changes. handleMessageStartAndDisplay adds the fragment
 * and records the message id and activity in the shared EngagekitUIState. When that activity is
 * destroyed, the record is marked PENDING_DISMISS. When an activity resumes, a fragment matching
 * the record gets its services back and the record points at the new activity. Any other engagekit
 * fragment is dismissed, and a record still pending dismiss has its fragment dismissed.
 */
package com.atlassian.mobilekit.module.engagekit.uistate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.engagekit.ComponentViewModel
import com.atlassian.mobilekit.module.engagekit.EngageKitAnalytics
import com.atlassian.mobilekit.module.engagekit.EngagekitModalDialog
import com.atlassian.mobilekit.module.engagekit.data.EngageKitData
import com.atlassian.mobilekit.module.engagekit.data.EngageKitUseCaseType
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.toViewModel

internal class UITracker(
    private val uiState: EngagekitUIState,
    private val engageKitAnalytics: EngageKitAnalytics,
    private var ekData: EngageKitData
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Returns the first tracked activity in the set's iteration order whose lifecycle is RESUMED,
     * or null when none is, for example while every tracked activity is only started or paused.
     */
    private fun getActivityToPresent(): FragmentActivity? {
        for (activity in uiState.activeActivities) {
            if (activity.lifecycle.currentState === Lifecycle.State.RESUMED) {
                return activity
            }
        }

        return null
    }

    /**
     * Overwrites any earlier record, so only one presentation is tracked at a time.
     */
    private fun setupCurrentActivity(messageId: String, activity: FragmentActivity) {
        uiState.currentlyPresentingActivity = ActivityAndState(messageId, ActivityState.PRESENTING, activity)
    }

    internal fun handleMessageStartAndDisplay(component: EngagementMessageComponent) {
        val activityToPresent = getActivityToPresent()
        // If either the resumed activity or the view model is missing, the cancel use case runs
        // instead and uiState is left unchanged.
        val model: ComponentViewModel? = component.toViewModel()

        if (activityToPresent != null && model != null) {
            Sawyer.safe.i(TAG, "Engagekit: component with msgId ${component.messageId} ready for display!")
            // The start use case runs before the fragment is created and added.
            ekData.makeUseCase(EngageKitUseCaseType.StartMessageUseCaseType(component.messageId)).start()
            val fragment: EngagekitModalDialog =
                EngagekitModalDialog.createInstance(
                    parentId = uiState.identifier,
                    messageId = component.messageId,
                    componentViewModel = model
                )
            // The same hand-off is repeated in onActivityResumed for a matching fragment found in
            // a resumed activity.
            fragment.updateServices(engageKitAnalytics, ekData)

            // The "EngagekitModalDialog" tag must match the lookups in onActivityResumed,
            // onActivityDestroyed and dismissCurrentlyActiveFragment.
            activityToPresent
                .supportFragmentManager
                .beginTransaction()
                .add(fragment, "EngagekitModalDialog")
                .commit()

            // The recorded message id is what doesMatchCurrentFragment later compares against.
            setupCurrentActivity(component.messageId, activityToPresent)
            engageKitAnalytics.trackMessageDisplayed(component.messageId, component.variationId, component.index)
        } else {
            Sawyer.safe.e(TAG, "Engagekit: component with msgId ${component.messageId} cannot be displayed - no activity to present found")
            ekData.makeUseCase(EngageKitUseCaseType.CancelMessageUseCaseType).start()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is FragmentActivity) {
            val fragment = activity.supportFragmentManager.findFragmentByTag("EngagekitModalDialog")
            if (fragment is EngagekitModalDialog) {
                // A match returns early, so the PENDING_DISMISS check below is skipped and the
                // record goes back to PRESENTING on this activity.
                if (doesMatchCurrentFragment(fragment)) {
                    Sawyer.safe.i(TAG, "Engagekit: resuming activity $activity that was pending dismiss")
                    fragment.updateServices(engageKitAnalytics, ekData)
                    uiState.resumeActivityPendingDismiss(activity)
                    return
                }

                Sawyer.safe.i(TAG, "Engagekit: dismissing fragment of activity $activity }")
                // Reached for a fragment created by another EngagekitUIState instance or for a
                // different message.
                fragment.dismissAllowingStateLoss()
            }

            // The state is not reset here, so every later resume that finds no matching fragment
            // repeats this dismissal.
            if (uiState.currentlyPresentingActivity?.activityState == ActivityState.PENDING_DISMISS) {
                Sawyer.safe.i(TAG, "Engagekit: dismissing fragment that was PENDING_DISMISS")
                dismissCurrentlyActiveFragment()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is FragmentActivity) {
            val fragment = activity.supportFragmentManager.findFragmentByTag("EngagekitModalDialog")
            if (fragment is EngagekitModalDialog) {
                // Only marks the record; the actual dismissal happens on a later resume. A record
                // already PENDING_DISMISS falls to the else branch.
                if (doesMatchCurrentFragment(fragment) &&
                    uiState.currentlyPresentingActivity?.activityState == ActivityState.PRESENTING
                ) {
                    Sawyer.safe.i(TAG, "Engagekit: current EngagekitModalDialog fragment being destroyed")
                    /** the fragment being destroyed is the one we currently show */
                    uiState.currentlyPresentingActivity?.activityState = ActivityState.PENDING_DISMISS
                } else {
                    Sawyer.safe.i(TAG, "Engagekit: some other EngagekitModalDialog fragment being destroyed")
                }
            }
        }
    }

    private fun doesMatchCurrentFragment(fragment: EngagekitModalDialog): Boolean {
        val id = fragment.parentId
        val messageId = fragment.messageId
        // False when there is no record or either fragment value is null. Example: parentId equals
        // identifier, but the record holds message "m1" and the fragment "m2", so the result is
        // false.
        return (
            id != null &&
                id == this.uiState.identifier &&
                uiState.currentlyPresentingActivity != null &&
                messageId != null &&
                uiState.currentlyPresentingActivity?.messageId == messageId
            )
    }

    private fun dismissCurrentlyActiveFragment() {
        // Looks up the fragment in the activity stored in the record, not the one just resumed.
        // Nothing happens when there is no record or no fragment with the tag.
        uiState.currentlyPresentingActivity?.activity?.let { activity ->
            val fragment = activity.supportFragmentManager.findFragmentByTag("EngagekitModalDialog")
            (fragment as? EngagekitModalDialog)?.dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "UITracker"
    }
}
