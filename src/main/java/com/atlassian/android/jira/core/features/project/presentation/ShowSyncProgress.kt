package com.atlassian.android.jira.core.features.project.presentation

/**
 * Shows the sync progress for a forced refresh, unless the pull-to-refresh loading is to be hidden.
 */
internal class ShowSyncProgress(private val forceRefresh: Boolean, private val hidePullToRefreshLoading: Boolean, private val presenter: ProjectsPresenter) : () -> Unit {
    override fun invoke() {
        // Only forced refreshes show progress, and hidePullToRefreshLoading suppresses it even
        // then.
        if (forceRefresh && !hidePullToRefreshLoading) {
            presenter.view.showSyncProgress()
        }
    }
}
