/*
 * Contract for streaming a board's state by identifier; each emission wraps the board in an
 * Optional, which may be empty.
 */
package com.atlassian.android.jira.core.features.pvs.domain

import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.mobilekit.javaextensions.Optional

import rx.Observable

interface ObserveBoardUpdates {
    fun execute(boardIdentifier: BoardIdentifier): Observable<Optional<Board>>
}
