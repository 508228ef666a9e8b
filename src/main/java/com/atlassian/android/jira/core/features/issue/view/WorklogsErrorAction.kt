/*
 * Shows a worklog-load failure with the worklog request code and a retry that asks the presenter
 * for more worklogs.
 */
package com.atlassian.android.jira.core.features.issue.view

class WorklogsErrorAction(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable
) : Function0<Unit> {
    override fun invoke() {

        presenter.view.showError(
            error, ViewIssuePresenter.RQ_GET_WORKLOG,
            RequestMoreWorklogsRetryAction(presenter = presenter)
        )
    }
}
