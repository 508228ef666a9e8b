/*
 * Runs when an assignee edit fails. It shows a retryable error, logs and tracks the failure, and
 * marks the assignee and subheader items as errored. Everything it reads or changes is held by the
 * presenter passed in.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.trackUpdateFieldFailed
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal class AssignIssueFailureAction(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable,
    private val retry: () -> Unit,
    private val oldIssue: Issue,
    private val request: EditRequest
) : () -> Unit {

    override fun invoke() {
        presenter.view.showError(error, ViewIssuePresenter.RQ_PUT_ISSUE, retry)

        Sawyer.unsafe.d(ViewIssuePresenter.TAG, "issue field edit failed: %s", error.toString())

        // The field comes from oldIssue, while the tracking call gets presenter.issue as a
        // separate argument.
        val field = oldIssue.getIssueField(request.fieldKey)
        presenter.analytics.trackUpdateFieldFailed(
            presenter.issue,
            presenter.baseTrackAttributes,
            field,
            error
        )

        presenter.updateWithError(IssueFieldId.ASSIGNEE.value, error)
        // Both ids are flagged, matching the success path, which refreshes the assignee field and
        // the subheader together.
        presenter.updateWithError("com.atlassian.android.jira.core.base:subheader", error)
    }

}
