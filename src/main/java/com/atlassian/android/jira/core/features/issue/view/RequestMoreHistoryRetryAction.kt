/*
 * Retry action that asks the presenter to load more history items.
 */
package com.atlassian.android.jira.core.features.issue.view

internal class RequestMoreHistoryRetryAction(private val presenter: ViewIssuePresenter) :
    Function0<Unit> {
    override fun invoke() {
        presenter.onRequestMoreHistoryItems()
    }
}
