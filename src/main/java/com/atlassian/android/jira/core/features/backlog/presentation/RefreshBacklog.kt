/*
 * Binds the fetch flags so that invoking it reruns getBacklog with the same force and loading
 * choices.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

internal class RefreshBacklog(
    private val presenter: BacklogPresenter,
    private val forceRefresh: Boolean,
    private val showLoading: Boolean
) : () -> Unit {
    override fun invoke() {
        presenter.getBacklog(forceRefresh, showLoading)
    }
}
