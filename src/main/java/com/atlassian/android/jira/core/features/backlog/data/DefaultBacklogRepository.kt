/*
 * Moves issues between a board and its backlog through the agile REST client. Each public method
 * builds a RestMoveAndRankRequest, ranked before or after another issue or unranked, and returns a
 * Completable. Moves into the backlog also update the locally stored backlog through
 * updateSprintForIssue once the remote call completes, while moves to the board only make the
 * remote call.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSource
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestAgileClient
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import rx.Completable

internal class DefaultBacklogRepository(
    private val restAgileClient: RestAgileClient,
    private val localBacklogDataSource: LocalBacklogDataSource
) : BacklogRepository {

    override fun moveToBacklogAndRank(
        issueToRank: Issue,
        currentSprint: Sprint?,
        relativeIssue: Issue,
        rankPosition: Rank.RankPosition,
        rankCustomFieldId: String,
        boardId: Long
    ): Completable {
        // Any position other than BEFORE ranks the issue after relativeIssue.
        val request = if (rankPosition == Rank.RankPosition.BEFORE) {
            RestMoveAndRankRequest.rankBefore(
                issueToRank.id,
                relativeIssue.id
            )
        } else {
            RestMoveAndRankRequest.rankAfter(
                issueToRank.id,
                relativeIssue.id
            )
        }
        // andThen subscribes to the local update only after the remote move completes; a remote
        // error is passed on and local data is left unchanged. With currentSprint id 7 this calls
        // updateIssueFromSprint(boardId, 7, issueId, null); with no current sprint it completes
        // without a local change.
        return restAgileClient.moveToBacklog(boardId, request)
            .andThen(updateSprintForIssue(issueToRank.id, currentSprint?.id, boardId, null))
    }

    override fun moveToBoardAndRank(
        issue: Issue,
        boardId: Long,
        relativeIssue: Issue,
        rankPosition: Rank.RankPosition
    ): Completable {
        val request = if (rankPosition == Rank.RankPosition.BEFORE) {
            RestMoveAndRankRequest.rankBefore(issue.id, relativeIssue.id)
        } else {
            RestMoveAndRankRequest.rankAfter(issue.id, relativeIssue.id)
        }
        // No local data is updated for board moves.
        return restAgileClient.moveToBoard(boardId, request)
    }

    override fun moveToBacklog(
        issue: Issue,
        currentSprint: Sprint?,
        boardId: Long
    ): Completable {
        // Same flow as moveToBacklogAndRank but with an unranked request.
        return restAgileClient.moveToBacklog(boardId, RestMoveAndRankRequest(issue.id))
            .andThen(updateSprintForIssue(issue.id, currentSprint?.id, boardId, null))
    }

    override fun moveToBoard(issueId: Long, boardId: Long): Completable {
        return restAgileClient.moveToBoard(boardId, RestMoveAndRankRequest(issueId))
    }

    /**
     * The issue's current sprint is checked first: if set, that sprint's local record is updated
     * with the new sprint, which may be null; otherwise a non-null newSprint updates the backlog's
     * record, and with both null nothing changes locally.
     */
    private fun updateSprintForIssue(
        issueId: Long,
        currentSprintId: Long?,
        boardId: Long,
        newSprint: Long?
    ): Completable {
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
