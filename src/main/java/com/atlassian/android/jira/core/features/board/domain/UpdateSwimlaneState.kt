/*
 * Contract for updating a board's swimlane state, yielding one state reducer through an Rx Single.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.SwimlaneState
import rx.Single

interface UpdateSwimlaneState {
    fun execute(
        boardId: Long,
        moduleKey: String,
        swimlaneState: SwimlaneState
    ): Single<(State) -> State>
}
