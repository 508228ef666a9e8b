/*
 * Projects a pending drag or a finished transition onto a Board and returns a copy in which the
 * issue is moved to another column, reordered within a column, or both. Column locations are first
 * resolved to indices, and the case is then chosen by whether the columns differ and whether a
 * rank is given. A location, issue or relative issue that cannot be found yields the board
 * unchanged, and the input lists are never modified.
 */
@file:JvmName("BoardDndStateKt")

package com.atlassian.android.jira.core.features.board.draganddrop

import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.domain.BoardIssueTransition
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnLocation
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank

/**
 * Only an Active drag changes the board; the smart-cast call below resolves to the private Active
 * overload.
 */
fun Board.with(state: BoardDndState): Board = if (state is BoardDndState.Active) {
    with(state)
} else {
    this
}

fun Board.with(state: BoardIssueTransition): Board =
    applyTransitionAndRank(
        board = this,
        fromLocation = state.fromColumn,
        toLocation = state.toColumn,
        rank = state.rank,
        issueId = state.issueId
    )

private fun Board.with(state: BoardDndState.Active): Board =
    when (state.toColumn) {
        // With no target column yet, nothing is projected. The !! below cannot throw because this
        // branch handles null, but it is still needed since the when subject is not smart-cast.
        null -> this
        else -> applyTransitionAndRank(
            board = this,
            fromLocation = state.fromColumn,
            toLocation = state.toColumn!!,
            rank = state.rank,
            issueId = state.issue.id
        )
    }

private fun applyTransitionAndRank(
    board: Board,
    fromLocation: ColumnLocation,
    toLocation: ColumnLocation,
    rank: Rank?,
    issueId: Long
): Board {
    val fromIndex = board.columns.indexOf(fromLocation)
    val toIndex = board.columns.indexOf(toLocation)
    // If either location fails to resolve to a column, the board is left as is.
    return if (fromIndex == -1 || toIndex == -1) {
        board
    } else {
        applyTransitionAndRank(board, fromIndex, toIndex, rank, issueId)
    }
}

private fun applyTransitionAndRank(
    board: Board,
    fromIndex: Int,
    toIndex: Int,
    rank: Rank?,
    issueId: Long
): Board = when {
    // The same column without a rank matches no branch and falls to else, which returns the board
    // unchanged.
    fromIndex == toIndex && rank != null ->
        // we only have to reorder the items in the column
        applyRank(board, toIndex, rank, issueId)
    fromIndex != toIndex && rank == null ->
        // just transition issue
        applyTransition(board, fromIndex, toIndex, issueId)
    fromIndex != toIndex && rank != null -> {
        // First, move issue to the destination column
        val boardAfterTransition = applyTransition(board, fromIndex, toIndex, issueId)
        // Then apply rank
        applyRank(boardAfterTransition, toIndex, rank, issueId)
    }
    else -> board
}

/**
 * The issue is appended to the end of the destination column, and a later applyRank may then move
 * it.
 */
private fun applyTransition(board: Board, fromIndex: Int, toIndex: Int, issueId: Long): Board {
    val fromColumn = board.columns[fromIndex]
    val issue = fromColumn.issues.find { it.id == issueId } ?: return board
    val toColumn = board.columns[toIndex]
    val mutableColumns = board.columns.toMutableList()

    mutableColumns[fromIndex] = fromColumn.copy(issues = fromColumn.issues - issue)
    mutableColumns[toIndex] = toColumn.copy(issues = toColumn.issues + issue)

    return board.copy(columns = mutableColumns.toList())
}

private fun applyRank(
    board: Board,
    index: Int,
    rank: Rank,
    issueId: Long
): Board {
    // Splices the reordered column back in, replacing the old one at the same index.
    val column = applyRank(board.columns[index], rank, issueId)
    return board.copy(
        columns = board.columns.subList(0, index) +
            column +
            board.columns.subList(index + 1, board.columns.size)
    )
}

private fun applyRank(column: BoardColumn, rank: Rank, issueId: Long): BoardColumn {
    val issueIndex = column.issues.indexOfFirst { it.id == issueId }
    val relativeToIssueIndex = column.issues.indexOfFirst { it.id == rank.relativeIssueId }

    if (relativeToIssueIndex == -1 || issueIndex == -1) {
        return column
    }

    val newIssuesOrder = column.issues.toMutableList()
    // Account for the index shift caused by removing the moved issue
    val insertTargetIndex = when {
        rank.position == Rank.RankPosition.AFTER && issueIndex > relativeToIssueIndex -> relativeToIssueIndex + 1
        rank.position == Rank.RankPosition.BEFORE && issueIndex < relativeToIssueIndex -> relativeToIssueIndex - 1
        else -> relativeToIssueIndex
    }

    val movedItem = newIssuesOrder.removeAt(issueIndex)
    newIssuesOrder.add(insertTargetIndex, movedItem)

    return column.copy(issues = newIssuesOrder.toList())
}

private fun List<BoardColumn>.indexOf(location: ColumnLocation): Int {
    // An Index outside the column range, an Id matching no column, or any other location gives -1.
    if (location is ColumnLocation.Index && location.value in indices) {
        return location.value
    }

    if (location is ColumnLocation.Id) {
        return indexOfFirst { it.id == location.value }
    }

    return -1
}
