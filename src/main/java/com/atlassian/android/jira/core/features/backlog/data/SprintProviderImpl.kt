/*
 * Implements sprint operations through a sprint store and the agile REST client, mirroring some
 * results into the local backlog cache. A created sprint is added to the cached backlog with the
 * current time; a moved issue is updated in the cache only after the REST call completes. Editing
 * and starting go straight to the store.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestAgileClient
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.SprintStore
import javax.inject.Inject
import org.joda.time.DateTime
import rx.Completable
import rx.Single

internal class SprintProviderImpl @Inject constructor(
    private val sprintStore: SprintStore,
    private val localBacklogDataSource: LocalBacklogDataSource,
    private val restAgileClient: RestAgileClient,
    private val dateTimeProvider: DateTimeProvider
) : SprintProvider {

    /**
     * The cache write runs only on success, so a failed create leaves the local backlog untouched.
     */
    override fun createSprint(boardId: Long, name: String): Single<Sprint> =
        sprintStore.createSprint(name, boardId, null, null, null)
            .doOnSuccess { localBacklogDataSource.addSprintToBacklog(boardId, it, dateTimeProvider.now()) }

    override fun editSprint(boardId: Long, sprint: Sprint): Single<Sprint> =
        sprintStore.updateSprint(sprint)

    override fun startSprint(boardId: Long, sprintId: Long, name: String, startDate: DateTime, endDate: DateTime, goal: String?): Single<Sprint> {
        return sprintStore.startSprint(sprintId, name, startDate, endDate, goal)
    }

    override fun moveToSprint(boardId: Long, sprintId: Long, issueId: Long, rank: Rank?, currentSprintId: Long?): Completable {
        // A null rank, or any position other than BEFORE or AFTER, sends a plain move; BEFORE and
        // AFTER need relativeIssueId and throw if it is null.
        val payload = when (rank?.position) {
            Rank.RankPosition.BEFORE -> RestMoveAndRankRequest.rankBefore(issueId, rank.relativeIssueId!!)
            Rank.RankPosition.AFTER -> RestMoveAndRankRequest.rankAfter(issueId, rank.relativeIssueId!!)
            else -> RestMoveAndRankRequest(issueId)
        }

        // andThen starts the local update only after the REST call completes; if that call errors,
        // the cache is not updated.
        return restAgileClient.addIssueToSprint(sprintId, payload).andThen(
            updateSprintForIssue(issueId, currentSprintId, boardId, sprintId)
        )
    }

    private fun updateSprintForIssue(issueId: Long, currentSprintId: Long?, boardId: Long, newSprint: Long?): Completable {
        return when {
            // A known source sprint takes priority and the issue moves out of that sprint's cached
            // entry; otherwise it leaves the cached backlog, and with no target nothing changes.
            currentSprintId != null -> localBacklogDataSource.updateIssueFromSprint(boardId, currentSprintId, issueId, newSprint)
            newSprint != null -> localBacklogDataSource.updateIssueFromBacklog(boardId, issueId, newSprint)
            else -> Completable.complete()
        }
    }
}
