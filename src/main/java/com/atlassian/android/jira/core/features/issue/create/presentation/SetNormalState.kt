/*
 * Callback that sets the presenter's current state back to NORMAL when invoked.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

class SetNormalState(private val presenter: CreateIssuePresenter) : () -> Unit {
    override fun invoke() {
        presenter.currentState = CreateIssuePresenter.State.NORMAL
    }
}
