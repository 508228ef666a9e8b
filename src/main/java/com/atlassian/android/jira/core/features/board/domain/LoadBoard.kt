package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.project.data.BoardInfo

import rx.Observable

/**
 * Loads the board described by the given [BoardInfo].
 *
 * Emits reducers that transform an existing [State] to a new one.
 */
interface LoadBoard {

    /**
     * Carries no message or cause, so callers can only tell it apart by type.
     */
    class BoardNotFoundException : Throwable()

    /**
     * Emits reducers rather than states; apply each one to the current State.
     */
    fun execute(
        boardInfo: BoardInfo,
        refresh: Boolean
    ): Observable<(State) -> State>
}
