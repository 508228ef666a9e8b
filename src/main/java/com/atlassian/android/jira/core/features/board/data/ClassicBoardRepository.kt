/*
 * Builds the board screen model for classic boards by merging a board fetched with the user's
 * quick filters and sprints applied and the same board fetched with none applied. The public
 * getBoard overloads first load the saved filter selection and then the search text, then combine
 * both board streams with the swimlane collapse state into a DisplayBoard. Each board stream reads
 * local storage and the remote source through ExpirableDataSource, writes network results back,
 * and drops HTTP 304 errors. Column, swimlane and sprint-completion changes run their remote call
 * first and then reload the board from the network only.
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.base.di.qualifier.board.BoardSource
import com.atlassian.android.jira.core.base.di.qualifier.board.Type
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.common.internal.util.rx.asPair
import com.atlassian.android.jira.core.features.board.data.conversion.toDbFilteredBoard
import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource
import com.atlassian.android.jira.core.features.board.data.local.DbFilteredBoard
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardDataSource
import com.atlassian.android.jira.core.features.sprints.data.CompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.SprintStore
import com.atlassian.mobilekit.infrastructure.common.Pair
import java.util.SortedSet
import rx.Completable
import rx.Observable
import rx.Single
import retrofit2.HttpException
import javax.inject.Inject

/**
 * Repository for classic boards; the column, swimlane and filter dependencies are qualified as
 * REST sources, and the board itself is read from both the local and the remote source.
 */
open class ClassicBoardRepository @Inject constructor(
    private val dbBoardDataSource: DbBoardDataSource,
    private val sprintStore: SprintStore,
    @BoardSource(Type.REST) private val columnManagementDataSource: ColumnManagementDataSource,
    @BoardSource(Type.REST) private val swimlaneDataSource: SwimlaneDataSource,
    private val boardCommonsRepository: BoardCommonsRepository,
    @BoardSource(Type.REST) private val remoteBoardDataSource: RemoteBoardDataSource
) : BoardRepository {

    override fun getBoard(
        boardIdentifier: BoardIdentifier,
        source: ResultSource,
        markAsViewed: Boolean
    ): Observable<DisplayBoard> {
        // Entry point when the caller has no filter selection yet; cache() replays the single
        // loaded selection to every subscriber instead of reloading it.
        return boardCommonsRepository
            .getUsersSelectedFiltersForBoard(boardIdentifier)
            .toObservable()
            .cache()
            .flatMap { selectedFilters ->
                getBoard(boardIdentifier, source, selectedFilters, markAsViewed)
            }
    }

    override fun getBoard(
        boardIdentifier: BoardIdentifier,
        source: ResultSource,
        selectedFilters: SelectedQuickFilterResult,
        markAsViewed: Boolean
    ): Observable<DisplayBoard> {
        // Loads the stored search text before building the board; like the overload above, cache()
        // keeps it to one load per returned stream.
        return boardCommonsRepository
            .getSearchQueryText(boardIdentifier)
            .toObservable()
            .cache()
            .flatMap { searchQueryText ->
                getBoard(boardIdentifier, source, searchQueryText, selectedFilters, markAsViewed)
            }
    }

    private fun getBoard(
        boardIdentifier: BoardIdentifier,
        source: ResultSource,
        searchQueryText: String,
        selectedFilters: SelectedQuickFilterResult,
        markAsViewed: Boolean
    ): Observable<DisplayBoard> {

        // combineLatest emits only after both the filtered and the unfiltered stream have emitted
        // at least once, then again whenever either emits. For example, quick filters {3, 7} and
        // sprint {12} are sent only with the filtered request, while the unfiltered request sends
        // empty lists.
        return Observable.combineLatest<FilteredBoard, Board, Pair<FilteredBoard, Board>>(
            getFilteredBoard(
                boardIdentifier.boardId,
                boardIdentifier.moduleKey,
                source,
                selectedFilters.quickFilterIds,
                selectedFilters.sprintIds,
                markAsViewed
            ),
            getUnfilteredBoard(
                boardIdentifier.boardId,
                boardIdentifier.moduleKey,
                source,
                markAsViewed
            ).cache(),
            asPair()
        )
            .concatMap { pair ->
                val board = pair.second()

                // The selection is reconciled against the unfiltered board, which holds every
                // quick filter and sprint, not against the filtered result.
                val updateSelectedFilters =
                    boardCommonsRepository.updateSelectedFilters(board, selectedFilters)

                // concatMap handles each combined pair in order, waiting for its swimlane state
                // lookup to finish before the next pair, so emitted DisplayBoards keep source
                // order.
                boardCommonsRepository
                    .getAndUpdateSwimlaneState(board).toObservable()
                    .map {
                        // The search text is the value captured once when the stream was built; it
                        // is not re-read for later emissions.
                        DisplayBoard(
                            searchQueryText = searchQueryText,
                            selectedFilters = updateSelectedFilters,
                            unfilteredBoard = board,
                            filteredBoard = pair.first(),
                            swimlanesState = it.collapsedState
                        )
                    }
            }
    }

    /**
     * Completes the sprint and reloads with the caller's filters from the network only, so the
     * result reflects the moved incomplete issues instead of a stored copy.
     */
    override fun completeSprint(
        sprintId: Long,
        boardId: Long,
        moduleKey: String,
        incompleteIssuesDestination: Long,
        selectedFilters: SelectedQuickFilterResult
    ): Observable<DisplayBoard> {
        // The reload subscribes only after the sprint completion emits; if completion fails, the
        // error passes through and no board is fetched.
        return sprintStore
            .completeSprint(sprintId, boardId, incompleteIssuesDestination)
            .toObservable()
            .flatMap {
                getBoard(
                    BoardIdentifier(boardId, moduleKey),
                    ResultSource.NETWORK_ONLY,
                    selectedFilters
                )
            }
    }

    override fun getCompleteSprintInfo(
        sprintId: Long,
        boardId: Long
    ): Single<CompleteSprintInfo> =
        sprintStore.getCompleteSprintInfo(sprintId, boardId)

    /**
     * Each column edit is a Completable; andThen starts the reload only after it succeeds.
     * first().toSingle() keeps just the first DisplayBoard, and signals an error if the reload
     * completes with no item.
     */
    override fun updateColumnName(
        boardId: Long,
        moduleKey: String,
        columnId: Long,
        name: String
    ): Single<DisplayBoard> {
        return columnManagementDataSource
            .updateColumnName(boardId = boardId, moduleKey = moduleKey, columnId = columnId, name = name)
            .andThen(
                getBoard(boardIdentifier = BoardIdentifier(boardId, moduleKey), source = ResultSource.NETWORK_ONLY)
                    .first()
                    .toSingle()
            )
    }

    /**
     * Same order as the rename: reorder on the server, then take the first network-only board.
     */
    override fun reorderColumn(
        boardId: Long,
        moduleKey: String,
        columnId: Long,
        position: Int
    ): Single<DisplayBoard> {
        return columnManagementDataSource
            .reorderColumn(boardId = boardId, moduleKey = moduleKey, columnId = columnId, position = position)
            .andThen(
                getBoard(boardIdentifier = BoardIdentifier(boardId, moduleKey), source = ResultSource.NETWORK_ONLY)
                    .first()
                    .toSingle()
            )
    }

    /**
     * Null limits are passed to the data source unchanged; the refreshed board shows whatever
     * limits the server kept.
     */
    override fun updateColumnLimits(
        boardId: Long,
        moduleKey: String,
        columnId: Long,
        maxLimit: Int?,
        minLimit: Int?
    ): Single<DisplayBoard> {
        return columnManagementDataSource
            .updateColumnLimits(
                boardId = boardId,
                moduleKey = moduleKey,
                columnId = columnId,
                maxLimit = maxLimit,
                minLimit = minLimit
            )
            .andThen(
                getBoard(boardIdentifier = BoardIdentifier(boardId, moduleKey), source = ResultSource.NETWORK_ONLY)
                    .first()
                    .toSingle()
            )
    }

    /**
     * Removes the column and then returns the first network-only board.
     */
    override fun removeColumn(boardId: Long, moduleKey: String, columnId: Long): Single<DisplayBoard> {
        return columnManagementDataSource
            .removeColumn(boardId = boardId, moduleKey = moduleKey, columnId = columnId)
            .andThen(
                getBoard(boardIdentifier = BoardIdentifier(boardId = boardId, moduleKey = moduleKey), source = ResultSource.NETWORK_ONLY)
                    .first()
                    .toSingle()
            )
    }

    /**
     * Adds the column and then returns the first network-only board.
     */
    override fun addColumn(boardId: Long, moduleKey: String, name: String): Single<DisplayBoard> {
        return columnManagementDataSource
            .addColumn(boardId = boardId, moduleKey = moduleKey, name = name).andThen(
                getBoard(boardIdentifier = BoardIdentifier(boardId = boardId, moduleKey = moduleKey), source = ResultSource.NETWORK_ONLY)
                    .first()
                    .toSingle()
            )
    }

    /**
     * Unlike the column edits, this returns the whole reload stream rather than only its first
     * board.
     */
    override fun setSwimlaneStrategy(
        boardId: Long,
        moduleKey: String,
        swimlaneStrategyId: String
    ): Observable<DisplayBoard> {
        return swimlaneDataSource
            .setSwimlaneStrategy(boardId = boardId, moduleKey = moduleKey, swimlaneStrategyId = swimlaneStrategyId)
            .andThen(
                getBoard(boardIdentifier = BoardIdentifier(boardId = boardId, moduleKey = moduleKey), source = ResultSource.NETWORK_ONLY)
            )
    }

    /**
     * The strategy here is per user; classic boards don't offer it, and the exception is thrown at
     * call time, not on subscription.
     */
    override fun setUserSwimlaneStrategy(
        boardId: Long,
        swimlaneStrategyId: String
    ): Completable {
        throw UnsupportedOperationException()
    }

    private fun getFilteredBoard(
        id: Long,
        moduleKey: String,
        source: ResultSource,
        filterIds: SortedSet<Long>,
        sprintIds: SortedSet<Long>,
        markAsViewed: Boolean
    ): Observable<FilteredBoard> {
        // The local lookup key includes the filter and sprint sets, so a stored result for one
        // selection is not returned for another.
        val boardAndFilterIds = BoardAndFilterIds(id, moduleKey, filterIds, sprintIds)

        // Built before the data source. A 304 response fails it, and the returned stream then
        // ends without a further emission.
        val network = remoteBoardDataSource
            .getBoard(id, moduleKey, markAsViewed, filterIds, sprintIds)

        // The network Board is wrapped as a FilteredBoard for the caller and converted with
        // toDbFilteredBoard when it is written locally.
        return ExpirableDataSource<Board, DbFilteredBoard, FilteredBoard>(
            conversions = ModelConversions(
                networkToModel = { restBoard -> FilteredBoard(restBoard) },
                dataToModel = { dbFilteredBoard -> FilteredBoard(dbFilteredBoard) }
            ),
            strategy = resultSourceStrategy(
                source,
                { dbBoardDataSource.writeFilteredBoard(it.toDbFilteredBoard()) }
            ),
            data = dbBoardDataSource.getFilteredBoard(boardAndFilterIds),
            network = network
        ).getData()
            .onErrorResumeNext { e ->
                //suppress 304 Not Modified responses
                if (e is HttpException && e.code() == 304) {
                    // Stored results already emitted stay delivered; only the failing network step
                    // is hidden.
                    Observable.empty<FilteredBoard>()
                } else {
                    // Every other error, including other HTTP codes, reaches the subscriber.
                    Observable.error<FilteredBoard>(e)
                }
            }
    }

    /**
     * markAsViewed defaults to true, but getBoard always passes the caller's value.
     */
    private fun getUnfilteredBoard(
        id: Long,
        moduleKey: String,
        source: ResultSource,
        markAsViewed: Boolean = true
    ): Observable<Board> {
        // Network and local types are both Board, so both conversions are identity functions.
        return ExpirableDataSource<Board, Board, Board>(
            conversions = ModelConversions({ it }, { it }),
            strategy = resultSourceStrategy(source, dbBoardDataSource::writeBoard),
            // Board with no quick filters or sprints applied
            network = remoteBoardDataSource.getBoard(
                id = id,
                moduleKey = moduleKey,
                markAsViewed = markAsViewed,
                activeFilters = emptyList(),
                activeSprints = emptyList()
            ),
            data = dbBoardDataSource.getBoard(id)
        )
            .getData()
            .compose(withDefaultBoardHandling())
    }

    /**
     * Applies the same 304 handling as getFilteredBoard as a reusable Transformer, attached with
     * compose on the unfiltered stream.
     */
    private fun withDefaultBoardHandling(): Observable.Transformer<Board, Board> {
        return Observable.Transformer { observable ->
            observable
                .onErrorResumeNext { e ->
                    //suppress 304 Not Modified responses
                    if (e is HttpException && e.code() == 304) {
                        // The stream completes normally at this point, so combineLatest keeps the
                        // last unfiltered board it has already seen.
                        Observable.empty()
                    } else {
                        // All other errors are re-emitted unchanged.
                        Observable.error(e)
                    }
                }
        }
    }
}
