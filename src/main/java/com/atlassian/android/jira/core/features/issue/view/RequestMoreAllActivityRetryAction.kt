/*
 * Retry action that asks the presenter once more to load all-activity items.
 */
package com.atlassian.android.jira.core.features.issue.view

internal class RequestMoreAllActivityRetryAction(private val presenter: ViewIssuePresenter) :
    Function0<Unit> {
    override fun invoke() {
        presenter.onRequestMoreAllActivityItems()
    }
}
