/*
 * Contract for setting a board's text search, returning a synchronous state reducer.
 */
package com.atlassian.android.jira.core.features.board.domain

interface SetTextSearchQuery {
    fun execute(boardId: Long, moduleKey: String, textQuery: String): (State) -> State
}
