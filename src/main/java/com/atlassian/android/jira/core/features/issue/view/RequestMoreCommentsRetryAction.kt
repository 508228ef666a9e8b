/*
 * Retry action that asks the presenter to load more comments.
 */
package com.atlassian.android.jira.core.features.issue.view

internal class RequestMoreCommentsRetryAction(private val presenter: ViewIssuePresenter) :
    Function0<Unit> {
    override fun invoke() {
        presenter.onRequestMoreComments()
    }
}
