/*
 * Streams a board's changes from the local database source by its boardId, with no network call
 * made here. Each emitted board is wrapped with Optional.of to fit the ObserveBoardUpdates return
 * type.
 */
package com.atlassian.android.jira.core.features.pvs.domain

import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource
import com.atlassian.mobilekit.javaextensions.Optional
import javax.inject.Inject
import rx.Observable

class DefaultObserveBoardUpdates @Inject constructor(
    private val dataSource: DbBoardDataSource
) : ObserveBoardUpdates {

    override fun execute(boardIdentifier: BoardIdentifier): Observable<Optional<Board>> =
        dataSource.boardUpdates(boardIdentifier.boardId).map { Optional.of(it) }
}
