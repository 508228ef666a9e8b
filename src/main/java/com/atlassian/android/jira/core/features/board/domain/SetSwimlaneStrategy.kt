/*
 * Contract for switching a board's swimlane strategy as a stream of state reducers.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.project.data.BoardInfo
import rx.Observable

interface SetSwimlaneStrategy {
    fun execute(boardDescription: BoardInfo, swimlaneId: String): Observable<(State) -> State>
}
