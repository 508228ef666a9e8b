/*
 * Saves a board's text search query and returns a reducer that sets that query on the displayed
 * board.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository
import javax.inject.Inject

class SetTextSearchQueryImpl @Inject constructor(
    private val boardCommonsRepository: BoardCommonsRepository
) : SetTextSearchQuery {
    override fun execute(boardId: Long, moduleKey: String, textQuery: String): (State) -> State {
        // Runs eagerly when execute is called, before the returned reducer is ever applied, and
        // passes the query through without trimming.
        boardCommonsRepository.writeSearchQueryText(boardId, moduleKey, textQuery)
        return { state -> State.displayBoard.searchQuery(state, textQuery) }
    }
}
