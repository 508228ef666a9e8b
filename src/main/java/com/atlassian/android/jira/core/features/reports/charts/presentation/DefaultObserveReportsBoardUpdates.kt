/*
 * Turns a board's stored updates into ReportsBoardMeta for the reports screen. Each board emitted
 * by DbBoardDataSource.boardUpdates is mapped directly. When the stored value is null, the board
 * is fetched from the network through BoardRepository, and its unfiltered form is mapped the same
 * way. The result is one Observable that keeps emitting as the local board changes.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource
import com.atlassian.android.jira.core.features.board.presentation.toProductFamily
import com.atlassian.android.jira.core.features.reports.charts.ReportsBoardMeta
import com.atlassian.android.jira.core.features.reports.charts.toReportsColumn
import javax.inject.Inject
import rx.Observable

class DefaultObserveReportsBoardUpdates @Inject constructor(
    private val dataSource: DbBoardDataSource,
    private val boardRepository: BoardRepository
) : ObserveReportsBoardUpdates {
    /**
     * flatMap runs the branch for every emission, so each null from the local source starts its
     * own network request.
     */
    override fun execute(boardIdentifier: BoardIdentifier): Observable<ReportsBoardMeta> =
        dataSource.boardUpdates(boardIdentifier.boardId).flatMap { board ->
            if (board == null) {
                boardRepository
                    .getBoard(boardIdentifier, ResultSource.NETWORK_ONLY, markAsViewed = false)
                    .map {
                        // Columns and type come from the unfiltered board, not from any filtered
                        // view of it.
                        val unfilteredBoard = it.unfilteredBoard
                        ReportsBoardMeta(
                            boardId = unfilteredBoard.id,
                            boardColumns = unfilteredBoard.columns.map(BoardColumn::toReportsColumn),
                            isNextGen = unfilteredBoard.type == Board.Type.SIMPLE,
                            productFamily = unfilteredBoard.type.toProductFamily()
                        )
                    }
            } else {
                Observable.just(
                    ReportsBoardMeta(
                        boardId = board.id,
                        boardColumns = board.columns.map(BoardColumn::toReportsColumn),
                        isNextGen = board.type == Board.Type.SIMPLE,
                        productFamily = board.type.toProductFamily()
                    )
                )
            }
        }
}
