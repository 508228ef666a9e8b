/*
 * Handles a failed sub-task creation. If the create-sub-task item exists, it is set back to the
 * viewing state in both the field manager and the presenter. The error is then shown with a retry
 * that runs creation again.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo

class CreateSubTaskErrorAction(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable
) : Function0<Unit> {
    override fun invoke() {
        val info =
            presenter.getItemInfo("com.atlassian.jira.feature.issue:create_sub_task")
        // When no such item is found, only the error is shown.
        if (info != null) {
            val newInfo = info.withState(ViewInfo.State.VIEWING)
            presenter.subTasksFieldManager.updateItem(newInfo!!)
            presenter.updateItem(newInfo)
        }

        presenter.view.showError(
            error,
            ViewIssuePresenter.RQ_FAILED_TO_CREATE_SUBTASK,
            CreateSubTaskRetryAction(presenter)
        )
    }
}
