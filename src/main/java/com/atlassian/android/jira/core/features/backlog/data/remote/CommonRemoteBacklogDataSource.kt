/*
 * Turns app-level backlog actions into request bodies for BacklogCommonApi and maps sprint or
 * completion responses to app models through the SprintTransformations extensions. Issue moves
 * share one rule for the optional Rank: none means a plain move, Before ranks the issue ahead of
 * the relative issue, and any other position ranks it after. Every method returns the API's Single
 * or Completable without subscribing, so no call is made until the caller subscribes.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

import com.atlassian.android.jira.core.features.backlog.data.Rank
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import com.atlassian.android.jira.core.features.sprints.data.CompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.remote.RestCompleteSprintRequest
import com.atlassian.android.jira.core.features.sprints.data.remote.RestCreateSprintRequest
import com.atlassian.android.jira.core.features.sprints.data.remote.RestStartSprintRequest
import com.atlassian.android.jira.core.features.sprints.data.remote.RestUpdateSprintRequest
import javax.inject.Inject
import org.joda.time.DateTime
import rx.Completable
import rx.Single

class CommonRemoteBacklogDataSource @Inject constructor(
    private val backlogCommonApi: BacklogCommonApi,
    private val sprintTransformations: SprintTransformations
) {

    fun createSprint(boardId: Long, name: String): Single<Sprint> {
        // Only the name and board id are set; the other three constructor arguments are sent as
        // null.
        val createSprintRequest = RestCreateSprintRequest(name, null, null, boardId, null)
        // with brings SprintTransformations into scope, so its toAppModel extension applies to the
        // returned RestSprint.
        return backlogCommonApi.createSprint(createSprintRequest).map { with(sprintTransformations) { it.toAppModel() } }
    }

    fun startSprint(sprintId: Long, name: String, startDate: DateTime, endDate: DateTime, goal: String?): Single<Sprint> {
        val startSprintRequest = RestStartSprintRequest(name, startDate, endDate, goal)
        return backlogCommonApi.startSprint(sprintId, startSprintRequest).map { with(sprintTransformations) { it.toAppModel() } }
    }

    /**
     * The sprint's own id picks the path; only its name, goal and dates go in the body.
     */
    fun updateSprint(sprint: Sprint): Single<Sprint> {
        val updateSprintRequest = RestUpdateSprintRequest(
            sprint.name,
            sprint.goal,
            sprint.startDate,
            sprint.endDate
        )
        return backlogCommonApi.updateSprint(sprint.id, updateSprintRequest)
            .map { with(sprintTransformations) { it.toAppModel() } }
    }

    fun addToSprint(issueId: Long, sprintId: Long, rank: Rank?): Completable {
        // For example, issue 10 with a Before rank whose relativeIssueId is 20 builds
        // rankBefore(10, 20); a null rank sends only the issue id.
        val moveAndRankRequest = when {
            rank == null -> RestMoveAndRankRequest(issueId)
            rank.position == Rank.Position.Before -> {
                RestMoveAndRankRequest.rankBefore(issueId, rank.relativeIssueId)
            }
            else -> RestMoveAndRankRequest.rankAfter(issueId, rank.relativeIssueId)
        }
        return backlogCommonApi.addToSprint(sprintId, moveAndRankRequest)
    }

    /**
     * Rank is non-null here, so there is no plain-move branch; every request places the issue
     * relative to rank.relativeIssueId.
     */
    fun rankIssue(issueId: Long, rank: Rank): Completable {
        val moveAndRankRequest = when {
            rank.position == Rank.Position.Before -> {
                RestMoveAndRankRequest.rankBefore(issueId, rank.relativeIssueId)
            }
            else -> RestMoveAndRankRequest.rankAfter(issueId, rank.relativeIssueId)
        }
        return backlogCommonApi.rankIssues(moveAndRankRequest)
    }

    /**
     * The board id reaches the server as the rapidViewId query parameter.
     */
    fun getCompleteSprintInfo(
        sprintId: Long,
        boardId: Long
    ): Single<CompleteSprintInfo> =
        backlogCommonApi.getCompleteSprintInfo(
            sprintId,
            boardId
        ).map { with(sprintTransformations) { it.toAppModel() } }

    fun completeSprint(
        sprintId: Long,
        boardId: Long,
        incompleteIssuesDestination: Long
    ): Completable {
        // The destination id is sent as a string, so 42 becomes "42"; the sprint id goes in both
        // the path and the body.
        val completeSprintRequest = RestCompleteSprintRequest(
            sprintId,
            boardId,
            incompleteIssuesDestination.toString()
        )
        return backlogCommonApi.completeSprint(sprintId, completeSprintRequest)
    }

    /**
     * Uses the same Rank rule as addToSprint, but targets the board's backlog by board id.
     */
    fun moveToBacklog(boardId: Long, issueId: Long, rank: Rank?): Completable {
        val moveAndRankRequest = when {
            rank == null -> RestMoveAndRankRequest(issueId)
            rank.position == Rank.Position.Before -> {
                RestMoveAndRankRequest.rankBefore(issueId, rank.relativeIssueId)
            }
            else -> RestMoveAndRankRequest.rankAfter(issueId, rank.relativeIssueId)
        }
        return backlogCommonApi.moveToBacklog(boardId, moveAndRankRequest)
    }

    /**
     * Uses the same Rank rule again, but posts to the board's issue path instead of the backlog
     * path.
     */
    fun moveToBoard(boardId: Long, issueId: Long, rank: Rank?): Completable {
        val moveAndRankRequest = when {
            rank == null -> RestMoveAndRankRequest(issueId)
            rank.position == Rank.Position.Before -> {
                RestMoveAndRankRequest.rankBefore(issueId, rank.relativeIssueId)
            }
            else -> RestMoveAndRankRequest.rankAfter(issueId, rank.relativeIssueId)
        }
        return backlogCommonApi.moveToBoard(boardId, moveAndRankRequest)
    }
}
