/*
 * Works out which watchers to add and remove by comparing the current and desired watcher lists by
 * account ID, then sends both sets to the repository in one update call. A successful update is
 * reported to analytics and its returned Watchers are handed back. A non-fatal failure is also
 * reported to analytics and then thrown to the caller.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackUpdateWatchers
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackUpdateWatchersFailed
import com.atlassian.android.jira.core.features.issue.common.field.watchers.WatchersRepository
import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject

class UpdateWatchersUseCaseImpl @Inject constructor(
    private val watchersRepository: WatchersRepository,
    private val analytics: JiraUserEventTracker
) : UpdateWatchersUseCase {

    override suspend fun execute(
        issueId: Long,
        watchers: List<User>,
        newWatchers: List<User>
    ): Watchers {
        // Users whose accountId is null are dropped here, so they are never added or removed.
        val watchersIds = watchers.mapNotNull { it.accountId }
        val newWatchersIds = newWatchers.mapNotNull { it.accountId }

        // Example: current [a, b] and new [b, c] give watchersToAdd [c] and watchersToRemove [a];
        // b is left untouched.
        val watchersToAdd = newWatchersIds.filter { it !in watchersIds }
        val watchersToRemove = watchersIds.filter { it !in newWatchersIds }

        // Fatal throwables are rethrown, everything else becomes a failed result
        val result = try {
            Result.success(
                watchersRepository.updateWatchers(
                    issueId,
                    watchersToAdd,
                    watchersToRemove
                )
            )
        } catch (e: Throwable) {
            Result.failure<Watchers>(e.nonFatalOrThrow())
        }
            .onSuccess { analytics.trackUpdateWatchers() }
            .onFailure { throwable -> analytics.trackUpdateWatchersFailed(throwable) }

        // Analytics has already recorded the outcome, so a failure is thrown only after it has
        // been tracked.
        return result.getOrThrow()
    }
}
