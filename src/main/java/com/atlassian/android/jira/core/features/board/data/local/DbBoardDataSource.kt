/*
 * Declares the local store for boards and per-board view state using RxJava 1 types: Single for
 * one-shot reads, Observable for update streams and Completable for most writes. Board and
 * filtered-board reads come wrapped in Expirable. Swimlane, quick-filter and search-text state are
 * keyed by board id plus a module key, so one board can hold separate state per module.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardAndFilterIds
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.android.jira.core.features.board.data.SwimlaneState
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.mobilekit.module.datakit.Expirable
import rx.Completable
import rx.Observable
import rx.Single

@Suppress("TooManyFunctions")
interface DbBoardDataSource {

    fun boardUpdates(id: Long): Observable<Board>

    fun getBoard(id: Long): Single<Expirable<Board>>

    fun writeBoard(board: Board): Completable

    fun getSwimlaneState(
        id: Long,
        moduleKey: String,
        strategyId: SwimlaneStrategyId
    ): Single<SwimlaneState>

    fun writeSwimlaneState(
        id: Long,
        moduleKey: String,
        swimlaneState: SwimlaneState
    ): Completable

    fun getSelectedQuickFilters(id: Long, moduleKey: String): Single<SelectedQuickFilterResult>

    fun selectedQuickFilterUpdates(id: Long, moduleKey: String): Observable<SelectedQuickFilterResult>

    /**
     * Unlike most writes here it returns nothing, so callers get no Completable to wait on or
     * chain.
     */
    fun writeSelectedQuickFilterKeys(
        id: Long,
        moduleKey: String,
        selectedFilters: SelectedQuickFilterResult
    )

    fun getSearchQueryText(boardId: Long, moduleKey: String): Single<String?>
    fun writeSearchQueryText(id: Long, moduleKey: String, queryText: String?)
    fun searchQueryUpdates(boardId: Long, moduleKey: String): Observable<String?>

    /**
     * Keyed by board and filter ids together, so each filter combination is stored and read
     * separately.
     */
    fun getFilteredBoard(boardAndFilterIds: BoardAndFilterIds): Single<Expirable<DbFilteredBoard>>

    fun writeFilteredBoard(board: DbFilteredBoard): Completable
}
