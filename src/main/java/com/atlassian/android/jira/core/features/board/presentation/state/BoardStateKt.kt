/*
 * Finds columns by location: indexOf returns -1 when none matches, while get throws instead.
 */
@file:JvmName("BoardStateKt")

package com.atlassian.android.jira.core.features.board.presentation.state

fun List<ColumnState>.indexOf(location: ColumnLocation): Int = indexOfFirst { it.location == location }

private operator fun BoardState.get(column: ColumnLocation) = columns.first {
    it.location == column
}
