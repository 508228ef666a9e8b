/*
 * After a successful transition, updates the status item from the returned issue. It stores that
 * issue in the presenter's screen result and redraws, passing the old issue for comparison. It
 * then sends two analytics events: the new status category key, and the change from old to new
 * status.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.text.status.from
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.view.trackUpdatedStatus

internal class TransitionSuccessAction(
    private val presenter: ViewIssuePresenter,
    private val updatedIssue: Issue,
    private val oldIssue: Issue,
    private val oldStatus: Status
) : () -> Unit {
    override fun invoke() {
        presenter.updateWithResponse(from(updatedIssue, presenter, presenter, oldIssue), true)
        // issueScreenResult must be non-null here, or the !! throws after the status item has
        // already been updated.
        presenter.issueScreenResult = presenter.issueScreenResult!!.withNewIssue(updatedIssue)
        presenter.displayData(presenter.issueScreenResult!!, scrollToFirstComment = false, oldIssue = oldIssue)

        // The new status is read back from updatedIssue, so the event reports the category key of
        // the issue that came back.
        val statusField = updatedIssue.getField(IssueFieldId.STATUS)
        statusField.getContentAs(Status::class.java)
            .let {
                presenter.analytics.trackEvent(
                    "issue.transition.success",
                    mapOf(
                        "transitioned.to" to it.category.key
                    )
                )
            }

        trackUpdatedStatus(
            analytics = presenter.analytics,
            oldStatus = oldStatus,
            updatedIssue = updatedIssue,
            attributes = presenter.baseTrackAttributes
        )
    }
}
