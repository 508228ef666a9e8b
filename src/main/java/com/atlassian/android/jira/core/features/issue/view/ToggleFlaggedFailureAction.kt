/*
 * Rolls the screen back after a failed flag toggle. It shows the error with a retry for the same
 * requested flag value. It rebuilds the status item from the issue as it was before the request
 * and puts that item back into viewing. It then records the failure in analytics and restores the
 * flag indicator to its state before the toggle.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.text.status.from
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.trackUpdateFieldFailed

/**
 * Errored toggle flagged field
 */
internal class ToggleFlaggedFailureAction(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable,
    private val issue: Issue,
    private val oldIssueField: IssueField?,
    private val wasFlagged: Boolean,
    private val isFlagged: Boolean
) : () -> Unit {
    override fun invoke() {
        presenter.view.showError(
            error, ViewIssuePresenter.RQ_FLAG_ISSUE,
            ToggleFlaggedRetry(presenter, isFlagged)
        )
        // If the presenter has no status item, this step is skipped and only the other rollback
        // steps run.
        presenter
            .getItemInfo(IssueFieldId.STATUS)
            ?.withContent(from(issue, presenter, presenter, null))
            ?.withState(ViewInfo.State.VIEWING)
            ?.let {
                presenter.updateItem(it)
            }

        trackUpdateFieldFailed(
            analytics = presenter.analytics,
            originalIssue = issue,
            attributes = presenter.baseTrackAttributes,
            oldField = oldIssueField,
            error = error
        )
        // wasFlagged is the state before the attempt. For example, if wasFlagged is false and
        // isFlagged is true, flagging failed: the indicator goes back to NOT_FLAGGED, while the
        // retry still asks for true.
        presenter.setFlagState(
            if (wasFlagged) {
                ViewIssuePresenter.ViewIssueMvpView.FlaggedState.FLAGGED
            } else {
                ViewIssuePresenter.ViewIssueMvpView.FlaggedState.NOT_FLAGGED
            }
        )
    }
}
