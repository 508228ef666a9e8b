/*
 * Builds the persisted filtered-board snapshot either from a full Board or from an existing
 * FilteredBoard. The Board path collects the active quick-filter and sprint ids, plus every issue
 * id across all columns.
 */
package com.atlassian.android.jira.core.features.board.data.conversion

import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.FilteredBoard
import com.atlassian.android.jira.core.features.board.data.local.DbFilteredBoard

fun Board.toDbFilteredBoard(): DbFilteredBoard =
    DbFilteredBoard(
        boardId = id,
        moduleKey = moduleKey,
        filterIds = activeQuickFilters.map { it.id }.toSortedSet(),
        sprintIds = activeSprintFilters.map { it.id }.toSortedSet(),
        issueIds = columns.flatMap { it.issues }.map { it.id }.toSet()
    )

fun FilteredBoard.toDbFilteredBoard(): DbFilteredBoard =
    DbFilteredBoard(
        boardId = boardAndFilterIds.boardId,
        moduleKey = boardAndFilterIds.moduleKey,
        filterIds = boardAndFilterIds.filterIds,
        sprintIds = boardAndFilterIds.sprintIds,
        issueIds = issueIds
    )
