/*
 * Handles a failed subtask creation by showing the error with a retry that runs subtaskCreated
 * again, then putting the subtask item back into plain viewing with no pending request.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo

/**
 * The action that should be executed if the subtask creation request fails
 */
internal class SubtaskCreatedErrorAction(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable
) : () -> Unit {

    override fun invoke() {
        presenter.view
            .showError(
                error,
                ViewIssuePresenter.RQ_GET_ISSUE_FRESH,
                SubtaskCreatedRetry(presenter)
            )
        // If the presenter has no item under this key, nothing is reset and only the error is
        // shown.
        val subtaskList = presenter.getItemInfo("com.atlassian.jira.feature.issue:create_sub_task")
        val newSubtaskList = subtaskList?.withRequest(null)?.withState(ViewInfo.State.VIEWING)
        if (newSubtaskList != null) {
            // The field manager and the presenter both get the same reset item, so the two stay in
            // step.
            presenter.subTasksFieldManager.updateItem(newSubtaskList)
            presenter.updateItem(newSubtaskList)
        }
    }
}
