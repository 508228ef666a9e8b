/*
 * Declares board reads and edits as RxJava 1 streams. Reads return Observable<DisplayBoard>,
 * column edits return Single<DisplayBoard> carrying the updated board, and the per-user swimlane
 * choice returns only a Completable.
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.sprints.data.CompleteSprintInfo

import rx.Completable
import rx.Observable
import rx.Single

interface BoardRepository {

    /**
     * markAsViewed defaults to true, so a caller must pass false to read the board without marking
     * it viewed.
     */
    fun getBoard(
        boardIdentifier: BoardIdentifier,
        source: ResultSource,
        markAsViewed: Boolean = true
    ): Observable<DisplayBoard>

    /**
     * Same read as the overload above, but applies the given quick filter selection.
     */
    fun getBoard(
        boardIdentifier: BoardIdentifier,
        source: ResultSource,
        selectedFilters: SelectedQuickFilterResult,
        markAsViewed: Boolean = true
    ): Observable<DisplayBoard>

    fun removeColumn(boardId: Long, moduleKey: String, columnId: Long): Single<DisplayBoard>
    fun addColumn(boardId: Long, moduleKey: String, name: String): Single<DisplayBoard>
    fun updateColumnName(boardId: Long, moduleKey: String, columnId: Long, name: String): Single<DisplayBoard>
    fun setSwimlaneStrategy(boardId: Long, moduleKey: String, swimlaneStrategyId: String): Observable<DisplayBoard>
    fun setUserSwimlaneStrategy(boardId: Long, swimlaneStrategyId: String): Completable
    fun updateColumnLimits(boardId: Long, moduleKey: String, columnId: Long, maxLimit: Int?, minLimit: Int?): Single<DisplayBoard>
    fun reorderColumn(boardId: Long, moduleKey: String, columnId: Long, position: Int): Single<DisplayBoard>

    /**
     * Emits the board after the sprint is completed, shown with the selected filters;
     * incompleteIssuesDestination is a Long id.
     */
    fun completeSprint(sprintId: Long, boardId: Long, moduleKey: String, incompleteIssuesDestination: Long, selectedFilters: SelectedQuickFilterResult): Observable<DisplayBoard>
    fun getCompleteSprintInfo(sprintId: Long, boardId: Long): Single<CompleteSprintInfo>
}
