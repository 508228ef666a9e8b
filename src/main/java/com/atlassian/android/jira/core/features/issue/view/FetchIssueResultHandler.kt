/*
 * Result callback for the issue fetch flow that passes each emitted screen result to the presenter
 * with the issue id or key.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.IdOrKey

internal class FetchIssueResultHandler(
    private val presenter: ViewIssuePresenter,
    private val issueIdOrKey: IdOrKey.IssueIdOrKey
) : suspend (IssueScreenResult) -> Unit {

    override suspend fun invoke(result: IssueScreenResult) {

        // Runs straight away, with no lifecycle wait.
        presenter.handleFetchIssueResult(result, issueIdOrKey)
    }
}
