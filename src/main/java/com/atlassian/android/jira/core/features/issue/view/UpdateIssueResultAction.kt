/*
 * Suspending function object that hands each IssueScreenResult to presenter.updateIssueResult and
 * suspends until it returns.
 */
package com.atlassian.android.jira.core.features.issue.view

internal class UpdateIssueResultAction(private val presenter: ViewIssuePresenter) : suspend (IssueScreenResult) -> Unit {

    override suspend fun invoke(issueResult: IssueScreenResult) {
        presenter.updateIssueResult(issueResult)
    }

}
