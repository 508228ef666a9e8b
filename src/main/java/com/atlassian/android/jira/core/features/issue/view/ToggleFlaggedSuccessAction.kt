/*
 * After a successful flag toggle, records the change in analytics when both the old and new
 * flagged fields exist. It then swaps the updated issue into the presenter's screen result and
 * redraws the screen.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.trackUpdatedField

internal class ToggleFlaggedSuccessAction(
    private val updatedIssue: Issue,
    private val oldIssueField: IssueField?,
    private val presenter: ViewIssuePresenter,
    private val issue: Issue
) : () -> Unit {
    override fun invoke() {

        val newIssueField = updatedIssue.getNullableField(IssueFieldId.FLAGGED)
        // A missing old or new flagged field skips only the analytics; the redraw below still
        // happens.
        if (oldIssueField != null && newIssueField != null) {
            trackUpdatedField(
                analytics = presenter.analytics,
                attributes = presenter.baseTrackAttributes,
                originalIssue = issue,
                newField = newIssueField,
                oldField = oldIssueField
            )
        }
        // issueScreenResult must already be set when this runs, or the !! throws. The redraw keeps
        // the scroll position and passes no old issue.
        presenter.issueScreenResult = presenter.issueScreenResult!!.withNewIssue(updatedIssue)
        presenter.displayData(presenter.issueScreenResult!!, scrollToFirstComment = false, oldIssue = null)
    }
}
