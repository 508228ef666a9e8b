/*
 * Retry action that asks the presenter to load more worklogs.
 */
package com.atlassian.android.jira.core.features.issue.view

internal class RequestMoreWorklogsRetryAction(private val presenter: ViewIssuePresenter) :
    Function0<Unit> {
    override fun invoke() {
        presenter.onRequestMoreWorklogs()
    }
}
