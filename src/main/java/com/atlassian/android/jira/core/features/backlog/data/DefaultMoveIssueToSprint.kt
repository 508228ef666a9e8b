/*
 * Moves an issue into a sprint at an optional rank by delegating the whole move to the backlog
 * repository.
 */
package com.atlassian.android.jira.core.features.backlog.data

import javax.inject.Inject

class DefaultMoveIssueToSprint @Inject constructor(
    private val repository: BacklogRepository,
) :
    MoveIssueToSprint {
    /**
     * The repository takes the issue id first and the board id last, so the arguments are
     * reordered here.
     */
    override fun execute(boardId: Long, sprintId: Long, issueId: Long, rank: Rank?, currentSprintId: Long?) =
        repository.moveToSprintAndRank(issueId, sprintId, rank, currentSprintId, boardId)
}
