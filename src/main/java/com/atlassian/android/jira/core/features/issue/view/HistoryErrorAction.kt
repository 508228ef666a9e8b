/*
 * Shows a history-load failure with the history request code and a retry that asks the presenter
 * for more history items.
 */
package com.atlassian.android.jira.core.features.issue.view

class HistoryErrorAction(
    private val presenter: ViewIssuePresenter,
    private val error: Throwable
) : Function0<Unit> {
    override fun invoke() {
        presenter.view.showError(
            error, ViewIssuePresenter.RQ_GET_HISTORY,
            RequestMoreHistoryRetryAction(presenter)
        )
    }

}
