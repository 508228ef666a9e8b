/*
 * Contract for a board search that emits results carrying the query, the matching boards and
 * recent boards.
 */
package com.atlassian.android.jira.core.features.board.search

import com.atlassian.android.jira.core.features.project.data.BoardInfo
import rx.Observable

interface SearchBoards {
    data class Result(
        val query: String,
        val boards: List<BoardInfo>,
        val recentBoards: List<BoardInfo>)

    fun execute(query: String): Observable<Result>
}
