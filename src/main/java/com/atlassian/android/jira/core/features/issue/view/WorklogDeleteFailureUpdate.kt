/*
 * Runs after a worklog deletion fails. It shows an error whose retry action calls
 * onRequestWorklogDelete for the same worklog, and sets the worklog's view to the ERROR state. A
 * failure event is tracked, and the error is also set on the list item at pos when pos is not
 * NO_ITEMS.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.IssueItemListPresenter
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.jira.feature.issue.presentation.JiraPermissionDeniedException
import com.atlassian.android.jira.core.features.issue.view.trackUpdatedItemNameOnly
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem

/**
 * A failure to delete a worklog results in a UI update to show an error state, with an option
 * to retry the deletion.
 */
internal class WorklogDeleteFailureUpdate(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable,
    private val worklog: WorklogItem,
    private val pos: Int
) : () -> Unit {

    override fun invoke() {
        presenter.view.showError(error, ViewIssuePresenter.RQ_DELETE_WORKLOG) { presenter.onRequestWorklogDelete(worklog) }
        presenter.updateWorklogItemView(worklog, ViewInfo.State.ERROR)

        presenter.analytics.trackEvent("worklog.delete.failure")

        // Permission-denied failures are left out of the updated-item analytics, so only other
        // errors report an error type there; the plain failure event above is sent for every
        // failure.
        if (error !is JiraPermissionDeniedException) {
            presenter.analytics.trackUpdatedItemNameOnly(
                presenter.issue,
                presenter.baseTrackAttributes,
                UpdatedItem.Name.WORKLOG,
                error.analyticErrorType()
            )
        }

        if (pos != IssueItemListPresenter.NO_ITEMS) {
            presenter.updateWithError(pos, error)
        }
    }
}
