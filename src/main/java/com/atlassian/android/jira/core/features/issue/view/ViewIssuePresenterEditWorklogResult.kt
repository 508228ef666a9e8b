/*
 * Forwards an edited worklog screen result unchanged to updateIssueResult.
 */
package com.atlassian.android.jira.core.features.issue.view

private fun ViewIssuePresenter.editWorklogResult(result: IssueScreenResult) {
    updateIssueResult(result)
}
