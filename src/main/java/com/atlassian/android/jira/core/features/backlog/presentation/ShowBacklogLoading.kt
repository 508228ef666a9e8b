/*
 * Invoking it shows the backlog loading view on the presenter's view, and only when built with
 * showLoading true.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

internal class ShowBacklogLoading(
    private val presenter: BacklogPresenter,
    private val showLoading: Boolean
) : () -> Unit {
    override fun invoke() {
        if (showLoading) {
            presenter.view.displayBacklogLoading()
        }
    }
}
