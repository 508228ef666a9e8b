/*
 * Holds the loading flag, the search results and the recent boards.
 */
package com.atlassian.android.jira.core.features.board.search

data class BoardSearchState(
    val isLoading: Boolean,
    val boards: List<Board>,
    val recentBoards: List<Board>
)
