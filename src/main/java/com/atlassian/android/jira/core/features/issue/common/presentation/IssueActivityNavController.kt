/*
 * Routes navigation from issue screens to separate activities and hands their results back as
 * fragment results. navigate turns each action id into a fixed request code, an activity class and
 * a request key. It records the code-to-key pair in pendingRequests and starts the activity with
 * the current account. When onActivityResult later gets that code with data, it looks up the key,
 * drops the entry and publishes the data through resultOwner. saveState and restoreState carry the
 * pending map through a Bundle, so a recreated activity can still match results to keys.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultOwner
import androidx.navigation.NavDirections
import androidx.savedstate.SavedStateRegistry
import com.atlassian.android.jira.core.base.di.authenticated.startActivityForResult
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity
import com.atlassian.android.jira.core.features.issue.ViewIssueActivity
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueActivity
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenActivity
import com.atlassian.jira.feature.issue.R
import com.atlassian.android.jira.core.features.issue.common.presentation.CreateIssue
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.TransitionIssue
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueDetails
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.jira.jsm.ops.alert.AlertNavigation

/**
 * A must be both a BaseActivity, which gives finish and navigateUpTaskStack, and an
 * AccountEntryPoint, whose account is passed on each launch; alertNavigation may be null, but then
 * the alert details action throws.
 */
internal class IssueActivityNavController<A>(
    private val activity: A,
    override val resultOwner: FragmentResultOwner,
    private val alertNavigation: AlertNavigation?
) : IssueNavController, SavedStateRegistry.SavedStateProvider where A : BaseActivity, A : AccountEntryPoint {

    private companion object {
        /**
         * One request code per destination type; the codes are distinct, so each result code maps
         * to at most one request key.
         */
        const val rqViewIssue = 1

        const val rqCreateIssue = 2

        const val rqTransitionIssue = 3

        const val rqViewAlertDetails = 4

        const val navControllerSavedStateKey = "nav-controller-saved-state"
    }

    /**
     * Request code to request key for launched activities that have not yet returned data; a
     * second launch of the same destination replaces the earlier key.
     */
    private var pendingRequests = emptyMap<Int, String>()

    override fun navigateBack() {
        activity.finish()
    }

    override fun navigateUp() {
        activity.navigateUpTaskStack()
    }

    override fun navigate(direction: NavDirections) {
        // Throws IllegalArgumentException for an unknown action id before anything is recorded or
        // launched.
        val (requestCode, destination, requestKey) = getLaunchArgs(direction)
        val intent = Intent(activity, destination)
            .putExtras(direction.arguments)
        pendingRequests = pendingRequests + (requestCode to requestKey)
        activity.startActivityForResult(intent, requestCode, activity.account)
    }

    override fun saveState(): Bundle = bundleOf(
        navControllerSavedStateKey to SavedState(pendingRequests)
    )

    /**
     * A null bundle, or one without the saved entry, leaves the current map unchanged; results
     * handled before this call find no key and are dropped.
     */
    fun restoreState(savedState: Bundle?) {
        pendingRequests = savedState
            ?.getParcelable<SavedState>(navControllerSavedStateKey)
            ?.pendingRequest
            ?: pendingRequests
    }

    /**
     * Publishes only when data is non-null and the code was recorded; a result with null data
     * leaves its entry in the map.
     */
    fun onActivityResult(requestCode: Int, data: Bundle?) {
        val requestKey = pendingRequests[requestCode]

        if (data != null && requestKey != null) {
            pendingRequests = pendingRequests - requestCode
            resultOwner.setFragmentResult(requestKey, data)
        }
    }

    /**
     * Each builder gives the request code, the activity to start and the key the result will be
     * published under.
     */
    private fun getLaunchArgs(direction: NavDirections): Triple<Int, Class<out Activity>, String> =
        when (direction.actionId) {
            R.id.issue_panel_action_view_issue -> buildIssueDetailsDestination(direction)
            R.id.issue_panel_action_create_issue -> buildCreateIssueDestination(direction)
            R.id.issue_panel_action_transition_issue -> buildTransitionIssueDestination(direction)
            R.id.issue_panel_action_view_alert_details -> buildAlertDetailsDestination()
            else -> throw IllegalArgumentException("unknown destination: ${direction::class.java.simpleName}")
        }

    private fun buildTransitionIssueDestination(direction: NavDirections): Triple<Int, Class<TransitionScreenActivity>, String> {
        return Triple(
            rqTransitionIssue,
            TransitionScreenActivity::class.java,
            TransitionIssue.toArguments(direction.arguments).requestKey
        )
    }

    private fun buildCreateIssueDestination(direction: NavDirections): Triple<Int, Class<CreateIssueActivity>, String> {
        return Triple(
            rqCreateIssue,
            CreateIssueActivity::class.java,
            CreateIssue.toArguments(direction.arguments).requestKey
        )
    }

    private fun buildIssueDetailsDestination(direction: NavDirections): Triple<Int, Class<ViewIssueActivity>, String> {
        return Triple(
            rqViewIssue,
            ViewIssueActivity::class.java,
            IssueDetails.toArguments(direction.arguments).requestKey
        )
    }

    private fun buildAlertDetailsDestination(): Triple<Int, Class<out Activity>, String> {
        // Throws IllegalArgumentException when no AlertNavigation was given.
        val destination = requireNotNull(alertNavigation)

        return Triple(rqViewAlertDetails, destination.detailsActivityClass, destination.detailsRequestKey)
    }

    private class SavedState(val pendingRequest: Map<Int, String>) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Layout is the entry count, then code and key for each entry; createFromParcel reads
            // in the same order, so a one-entry map writes 1, then its code, then its key.
            dest.writeInt(pendingRequest.entries.size)

            pendingRequest.forEach { (key, value) ->
                dest.writeInt(key)
                dest.writeString(value)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): SavedState {
                    // The count written first sizes the map and sets how many pairs to read.
                    val size = parcel.readInt()
                    return SavedState(
                        pendingRequest = buildMap<Int, String?>(size) {
                            repeat(size) {
                                put(parcel.readInt(), parcel.readString())
                            }
                        } as Map<Int, String>
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
