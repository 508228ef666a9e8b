/*
 * Callback that sets the presenter's current state to CREATE_LOADING when invoked.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

class SetCreateLoadingState(private val presenter: CreateIssuePresenter) : () -> Unit {
    override fun invoke() {
        presenter.currentState = CreateIssuePresenter.State.CREATE_LOADING
    }
}
