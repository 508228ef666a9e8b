/*
 * Invoking it switches the presenter to the fields-loading state, so it can serve as a plain
 * callback.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

internal class FieldsLoadingAction(
    private val presenter: CreateIssuePresenter
) : () -> Unit {
    override fun invoke() {
        presenter.currentState = CreateIssuePresenter.State.FIELDS_LOADING
    }
}
