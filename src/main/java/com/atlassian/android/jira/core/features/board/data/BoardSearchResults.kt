/*
 * Holds local and searched board lists with loading and origin flags, and filter narrows both
 * lists by name.
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.jira.core.features.project.data.BoardInfo

internal data class BoardSearchResults(
    val boards: List<BoardInfo> = listOf(),
    val searchBoards: List<BoardInfo> = listOf(),
    val isLoading: Boolean = false,
    val fromSearch: Boolean = false
) {
    /**
     * Filters board search results based on the query string.
     */
    fun filter(query: String): BoardSearchResults {
        // The copy is built from defaults, so isLoading and fromSearch are false whatever they
        // were before.
        return BoardSearchResults(
            boards = boards.filter { it.match(query) },
            searchBoards = searchBoards.filter { it.match(query) }
        )
    }
}
