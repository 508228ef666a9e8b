/*
 * Handles sprint creation, editing and starting through SprintStore, and moves issues into sprints
 * through the agile REST client. createSprint and moveToSprint also write the change into the
 * local backlog data source, so the stored backlog reflects it; editSprint and startSprint only
 * return the store's result. In moveToSprint the local update is chained after the remote call and
 * picks its target from where the issue currently sits.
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

internal class DefaultSprintProvider @Inject constructor(
    private val sprintStore: SprintStore,
    private val localBacklogDataSource: LocalBacklogDataSource,
    private val restAgileClient: RestAgileClient,
    private val dateTimeProvider: DateTimeProvider
) : SprintProvider {

    override fun createSprint(boardId: Long, name: String): Single<Sprint> =
        sprintStore.createSprint(name, boardId, null, null, null)
            .doOnSuccess { sprint ->
                localBacklogDataSource.addSprintToBacklog(
                    boardId = boardId,
                    sprint = sprint,
                    receivedDate = dateTimeProvider.now()
                )
            }

    override fun editSprint(boardId: Long, sprint: Sprint): Single<Sprint> =
        sprintStore.updateSprint(sprint)

    override fun startSprint(
        boardId: Long,
        sprintId: Long,
        name: String,
        startDate: DateTime,
        endDate: DateTime,
        goal: String?
    ): Single<Sprint> = sprintStore.startSprint(sprintId, name, startDate, endDate, goal)

    override fun moveToSprint(
        boardId: Long,
        sprintId: Long,
        issueId: Long,
        rank: Rank?,
        currentSprintId: Long?
    ): Completable {
        // A null rank makes rank?.position null, which falls to the unranked request; inside the
        // BEFORE and AFTER branches rank is known to be non-null. For example, rank AFTER issue 42
        // gives rankAfter(issueId, 42).
        val moveAndRankRequest = when (rank?.position) {
            Rank.RankPosition.BEFORE -> RestMoveAndRankRequest.rankBefore(issueId, rank.relativeIssueId)
            Rank.RankPosition.AFTER -> RestMoveAndRankRequest.rankAfter(issueId, rank.relativeIssueId)
            else -> RestMoveAndRankRequest(issueId = issueId)
        }
        // Local data changes only after the issue is added to the sprint remotely; a remote error
        // skips it.
        return restAgileClient.addIssueToSprint(sprintId, moveAndRankRequest)
            .andThen(updateSprintForIssue(issueId, currentSprintId, boardId, sprintId))
    }

    private fun updateSprintForIssue(
        issueId: Long,
        currentSprintId: Long?,
        boardId: Long,
        newSprint: Long?
    ): Completable {
        // With currentSprintId 3 and sprint 9 the issue moves out of sprint 3's local record into
        // 9; with currentSprintId null it is taken from the local backlog and placed in sprint 9.
        return when {
            currentSprintId != null -> localBacklogDataSource.updateIssueFromSprint(
                boardId,
                currentSprintId,
                issueId,
                newSprint
            )
            newSprint != null -> localBacklogDataSource.updateIssueFromBacklog(
                boardId,
                issueId,
                newSprint
            )
            else -> Completable.complete()
        }
    }
}
