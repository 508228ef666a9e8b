/*
 * Runs after a watchers change fails. The shown watchers are reset to the list held before the
 * change, then one error type is chosen from the exception's class.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote.WatchersException
import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers

import java.io.IOException

/**
 * When a watchers change fails, the previous watchers are restored and an error matching the
 * kind of failure is shown.
 */
class WatchersChangedErrorUpdate(
    private val presenter: ViewIssuePresenter,
    private val currentWatchers: Watchers,
    val error: Throwable
) : () -> Unit {

    override fun invoke() {
        presenter.updateWatchers(currentWatchers)

        // WatchersException maps to Permission with its message, which must be non-null for the
        // !!; IOException maps to Network, and any other throwable maps to General.
        when (error) {
            is WatchersException -> presenter.view.showEditWatcherError(
                ViewIssuePresenter.ViewIssueMvpView.WatchersErrorType.Permission(error.message!!)
            )
            is IOException -> presenter.view.showEditWatcherError(
                ViewIssuePresenter.ViewIssueMvpView.WatchersErrorType.Network
            )
            else -> presenter.view.showEditWatcherError(
                ViewIssuePresenter.ViewIssueMvpView.WatchersErrorType.General
            )
        }
    }
}
