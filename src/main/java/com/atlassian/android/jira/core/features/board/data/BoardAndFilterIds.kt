package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.jira.core.features.board.data.local.DbFilteredBoard
import java.util.SortedSet

/**
 * Sorted sets give a stable iteration order and drop duplicates. For example, quick filters 7, 3,
 * 7 become [3, 7].
 */
data class BoardAndFilterIds(
    val boardId: Long,
    val moduleKey: String,
    val filterIds: SortedSet<Long>,
    val sprintIds: SortedSet<Long>
) {

    /**
     * This constructor allows automatic creation of id sets from constructed objects and will sort them appropriately.
     */
    constructor(board: Board):
            this(
                boardId = board.id,
                moduleKey = board.moduleKey,
                filterIds = board.activeQuickFilters.asSequence().map { it.id }.toSortedSet(),
                sprintIds = board.activeSprintFilters.asSequence().map { it.id }.toSortedSet()
            )


    /**
     * This constructor takes the ids from a stored filtered board.
     */
    constructor(board: DbFilteredBoard):
            this(
                boardId = board.boardId,
                moduleKey = board.moduleKey,
                filterIds = board.filterIds,
                sprintIds = board.sprintIds
            )
}
