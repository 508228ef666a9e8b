/*
 * Retry for a failed sub-task creation that runs the presenter's create-sub-task flow again.
 */
package com.atlassian.android.jira.core.features.issue.view

internal class CreateSubTaskRetryAction(private val presenter: ViewIssuePresenter) :
    Function0<Unit> {
    override fun invoke() {
        presenter.onCreateSubTask()
    }

}
