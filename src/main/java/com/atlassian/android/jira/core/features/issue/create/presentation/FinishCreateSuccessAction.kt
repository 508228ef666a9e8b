/*
 * Packages a created issue as a no-argument callback that reports successful creation, with the
 * issue's key and id, to the presenter's view.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import com.atlassian.android.jira.core.features.issue.common.data.BasicIssue

class FinishCreateSuccessAction(
    private val presenter: CreateIssuePresenter,
    private val issue: BasicIssue
) : () -> Unit {

    override fun invoke() {
        presenter.view.finishCreateSuccess(issue.issueKey, issue.issueId)
    }
}
