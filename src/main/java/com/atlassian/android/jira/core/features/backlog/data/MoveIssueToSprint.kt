package com.atlassian.android.jira.core.features.backlog.data

import rx.Completable

/**
 * Both rank and currentSprintId default to null, so callers may move an issue without giving a
 * relative position.
 */
interface MoveIssueToSprint {

    /**
     * @param boardId the id of the current board.
     * @param sprintId the id of the sprint we are moving the [issueId] to.
     * @param issueId the id of the issue we are moving.
     * @param rank the operation indicating if the [issueId] has to move before or after the [Rank.relativeIssueId].
     */
    fun execute(
        boardId: Long,
        sprintId: Long,
        issueId: Long,
        rank: Rank? = null,
        currentSprintId: Long? = null
    ): Completable
}
