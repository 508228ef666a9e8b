/*
 * Handles a failed status transition. It shows the error with a retry that resends the same edit
 * request. It logs a transition-failure event tagged with the error's class name, plus a
 * field-update failure for the status. It then either drops the pending status edit or marks the
 * status field as failed.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.view.trackUpdateFieldFailed
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpConflict

internal class TransitionFailureAction(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable,
    private val statusField: IssueField,
    private val request: EditRequest
) : () -> Unit {
    override fun invoke() {
        presenter.view
            .showError(
                error, ViewIssuePresenter.RQ_TRANSITION_ISSUE,
                TransitionRetry(presenter, request)
            )
        presenter.analytics.trackEvent("issue.transition.failure", mapOf("error.type" to error.javaClass.simpleName))
        trackUpdateFieldFailed(
            analytics = presenter.analytics,
            originalIssue = presenter.issue,
            attributes = presenter.baseTrackAttributes,
            oldField = statusField,
            error = error
        )
        // When isHttpConflict reports true, the pending status edit is removed; any other error is
        // shown on the status field itself.
        if (error.isHttpConflict()) {
            presenter.removeStatusEditRequest()
        } else {
            presenter.updateWithError(IssueFieldId.STATUS, error)
        }
    }
}
