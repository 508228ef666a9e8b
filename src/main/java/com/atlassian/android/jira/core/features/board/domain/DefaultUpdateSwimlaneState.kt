/*
 * Saves a board's swimlane state to the local database and, once the write completes, emits a
 * reducer that applies the collapsed state to the display board in the current State.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.SwimlaneState
import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource
import com.atlassian.mobilekit.javaextensions.Optional
import javax.inject.Inject
import rx.Single

internal class DefaultUpdateSwimlaneState @Inject constructor(private val dbBoardsData: DbBoardDataSource) :
    UpdateSwimlaneState {
    override fun execute(
        boardId: Long,
        moduleKey: String,
        swimlaneState: SwimlaneState
    ): Single<State.() -> State> =
        dbBoardsData.writeSwimlaneState(boardId, moduleKey, swimlaneState)
            .andThen(
                Single.just {
                    // Runs only after the write completes; a failed write makes the Single fail,
                    // and no reducer is emitted.
                    State.displayBoard.swimlanesState(
                        this,
                        Optional.of(swimlaneState.collapsedState))
                })
}
