/*
 * Handles a failed worklog creation. It shows an error whose retry resubmits the same edit
 * parameters, records the failure in analytics twice, and restores the time tracking field from
 * the presenter's current issue screen result. It also removes the pending worklog item if the
 * worklog activity view is selected, the same pending item that WorklogCreatedAction replaces on
 * success.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.IssueItemListPresenter
import com.atlassian.android.jira.core.features.issue.view.activity.ActivitySelection
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.android.jira.core.features.issue.view.trackUpdatedItemNameOnly
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem

internal class WorklogCreateFailedAction(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable,
    private val pendingWorklogFieldKey: String,
    private val worklogEditParams: WorklogEditParams
) : () -> Unit {

    override fun invoke() {

        // Retry calls addWorklog again with the captured worklogEditParams, so the same entry is
        // resubmitted.
        presenter.view.showError(error, ViewIssuePresenter.RQ_ADD_WORKLOG) {
            presenter.addWorklog(worklogEditParams)
        }

        presenter.analytics.trackEvent("worklog.create.failure")

        presenter.analytics.trackUpdatedItemNameOnly(
            presenter.issue,
            presenter.baseTrackAttributes,
            UpdatedItem.Name.WORKLOG,
            error.analyticErrorType()
        )

        // reset the time tracking field back to the last known issue
        presenter.updateFromEdit(presenter.issueScreenResult!!.issue, IssueFieldId.TIMETRACKING.value, null)

        // failing the add removes the pending item from the activity field
        if (presenter.currentActivitySelection == ActivitySelection.Worklog) {
            // A result of NO_ITEMS means no line item has the pending key, and removeItemAtPos is
            // then skipped.
            val index = presenter.findLineItem(pendingWorklogFieldKey)
            if (index != IssueItemListPresenter.NO_ITEMS) presenter.removeItemAtPos(index)
        }
    }
}
