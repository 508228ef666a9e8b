/*
 * Invoked as a function, it shows the swipe-to-refresh spinner, starts a view-issue experience
 * whose id the presenter keeps, then reloads the issue.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.jira.feature.issue.viewIssueExperience

internal class RefreshIssueAndShowLoadingStarted(
    private val presenter: ViewIssuePresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showSwipeToRefreshLoading()
        presenter.experienceId = presenter.analytics.trackExperienceStarted(
            event = viewIssueExperience, source = "view.issue.open.state.observer"
        )
        presenter.reloadIssueInternal()
    }
}
