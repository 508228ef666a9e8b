/*
 * Serves boards as streams of DisplayBoard and applies column and swimlane mutations to them. A
 * read goes from getBoard to getDisplayBoard. There the unfiltered board comes from the remote
 * source or the database through ExpirableDataSource. Next a FilteredBoard is derived and cached
 * under the board and filter ids, and swimlane collapse state is attached last. Each column and
 * swimlane-strategy mutation runs its Completable, logs any failure, then refetches with
 * NETWORK_ONLY and keeps only the first board, so callers get the server's state after the change.
 * Failures go to New Relic and ErrorEventLogger through the shared logError helpers.
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.base.di.qualifier.board.BoardSource
import com.atlassian.android.jira.core.base.di.qualifier.board.Type
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLoggingDomain
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.features.board.data.conversion.toDbFilteredBoard
import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource
import com.atlassian.android.jira.core.features.board.data.local.DbFilteredBoard
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardDataSource
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.android.jira.core.features.sprints.data.CompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.SprintStore
import rx.Completable
import rx.Observable
import rx.Single
import javax.inject.Inject

private const val EVENT_FETCH_NEXTGEN_BOARD_ERROR = "fetch_nextgen_board_error"

private const val EVENT_MUTATE_SET_SWIMLANE_STRATEGY_ERROR = "mutate_set_swimlane_strategy_error"

private const val EVENT_MUTATE_SET_USER_SWIMLANE_STRATEGY_ERROR = "mutate_set_user_swimlane_strategy_error"

private const val EVENT_MUTATE_ADD_COLUMN_ERROR = "mutate_add_column_error"

private const val EVENT_MUTATE_DELETE_COLUMN_ERROR = "mutate_delete_column_error"

private const val EVENT_MUTATE_RENAME_COLUMN_ERROR = "mutate_rename_column_error"

private const val EVENT_MUTATE_RANK_COLUMN_ERROR = "mutate_rank_column_error"

private const val EVENT_MUTATE_SET_COLUMN_LIMIT_ERROR = "mutate_set_column_limit_error"

class NextGenBoardRepository @Inject constructor(
    @BoardSource(Type.GRAPHQL) private val columnManagementDataSource: ColumnManagementDataSource,
    @BoardSource(Type.GRAPHQL) private val swimlaneDataSource: SwimlaneDataSource,
    private val dbBoardDataSource: DbBoardDataSource,
    private val newRelicLogger: NewRelicLogger,
    private val boardCommonsRepository: BoardCommonsRepository,
    private val environmentProvider: EnvironmentProvider,
    private val projectRepository: ProjectRepository,
    private val sprintStore: SprintStore,
    @BoardSource(Type.GRAPHQL) private val remoteBoardDataSource: RemoteBoardDataSource,
    private val errorEventLogger: ErrorEventLogger

) : BoardRepository {

    /**
     * Reads the user's stored quick-filter selection for the board first, then hands it to the
     * four-argument overload.
     */
    override fun getBoard(
        boardIdentifier: BoardIdentifier,
        source: ResultSource,
        markAsViewed: Boolean
    ): Observable<DisplayBoard> =
        boardCommonsRepository.getUsersSelectedFiltersForBoard(boardIdentifier)
            .toObservable()
            .flatMap { getBoard(boardIdentifier, source, it, markAsViewed) }

    /**
     * Resolves the stored search text first; it is copied unchanged into every DisplayBoard this
     * stream emits.
     */
    override fun getBoard(
        boardIdentifier: BoardIdentifier,
        source: ResultSource,
        selectedFilters: SelectedQuickFilterResult,
        markAsViewed: Boolean
    ): Observable<DisplayBoard> =
        boardCommonsRepository.getSearchQueryText(boardIdentifier)
            .toObservable()
            .flatMap { searchQueryText ->
                getDisplayBoard(boardIdentifier, source, searchQueryText, selectedFilters, markAsViewed)
            }

    /**
     * Shared mutate-then-refetch flow. andThen subscribes to the refetch only after the mutation
     * completes, so a failed mutation skips the refetch and its already-logged error reaches the
     * caller. first() keeps one board; if the refetch completes without emitting, first() errors
     * with NoSuchElementException instead.
     */
    override fun addColumn(boardId: Long, moduleKey: String, name: String): Single<DisplayBoard> =
        columnManagementDataSource.addColumn(boardId, moduleKey, name)
            .logError("mutate_add_column_error")
            .andThen(
                getBoard(
                    BoardIdentifier(boardId, moduleKey),
                    ResultSource.NETWORK_ONLY,
                    markAsViewed = false
                ).first()
                    .toSingle()
            )

    /**
     * Same mutate-then-refetch flow as addColumn, with failures logged under the delete-column
     * event.
     */
    override fun removeColumn(boardId: Long, moduleKey: String, columnId: Long): Single<DisplayBoard> =
        columnManagementDataSource.removeColumn(boardId, moduleKey, columnId)
            .logError("mutate_delete_column_error")
            .andThen(
                getBoard(
                    BoardIdentifier(boardId, moduleKey),
                    ResultSource.NETWORK_ONLY,
                    markAsViewed = false
                ).first()
                    .toSingle()
            )

    /**
     * Same mutate-then-refetch flow as addColumn, with failures logged under the rename-column
     * event.
     */
    override fun updateColumnName(boardId: Long, moduleKey: String, columnId: Long, name: String): Single<DisplayBoard> =
        columnManagementDataSource.updateColumnName(boardId, moduleKey, columnId, name)
            .logError("mutate_rename_column_error")
            .andThen(
                getBoard(
                    BoardIdentifier(boardId, moduleKey),
                    ResultSource.NETWORK_ONLY,
                    markAsViewed = false
                ).first()
                    .toSingle()
            )

    /**
     * Same flow as addColumn; position is passed to the data source as given, without range checks
     * here.
     */
    override fun reorderColumn(boardId: Long, moduleKey: String, columnId: Long, position: Int): Single<DisplayBoard> =
        columnManagementDataSource.reorderColumn(boardId, moduleKey, columnId, position)
            .logError("mutate_rank_column_error")
            .andThen(
                getBoard(
                    BoardIdentifier(boardId, moduleKey),
                    ResultSource.NETWORK_ONLY,
                    markAsViewed = false
                ).first()
                    .toSingle())

    /**
     * Either limit may be null, and both are forwarded unchanged; this method adds no check that
     * minLimit does not exceed maxLimit.
     */
    override fun updateColumnLimits(boardId: Long, moduleKey: String, columnId: Long, maxLimit: Int?, minLimit: Int?): Single<DisplayBoard> =
        columnManagementDataSource.updateColumnLimits(boardId, moduleKey, columnId, maxLimit, minLimit)
            .logError("mutate_set_column_limit_error")
            .andThen(
                getBoard(
                    BoardIdentifier(boardId, moduleKey),
                    ResultSource.NETWORK_ONLY,
                    markAsViewed = false
                ).first()
                    .toSingle()
            )

    /**
     * Unlike the column mutations, the refetched stream is not cut with first(), so every
     * DisplayBoard emitted after the sprint completes reaches the caller. It reuses the caller's
     * selectedFilters rather than reading the stored ones.
     */
    override fun completeSprint(
        sprintId: Long,
        boardId: Long,
        moduleKey: String,
        incompleteIssuesDestination: Long,
        selectedFilters: SelectedQuickFilterResult
    ): Observable<DisplayBoard> =
        sprintStore.completeSprint(sprintId, boardId, incompleteIssuesDestination)
            .toObservable()
            .flatMap {
                getBoard(
                    BoardIdentifier(boardId, moduleKey),
                    ResultSource.NETWORK_ONLY,
                    selectedFilters
                )
            }

    /**
     * Passes straight through to SprintStore, with no logging or board refetch.
     */
    override fun getCompleteSprintInfo(sprintId: Long, boardId: Long): Single<CompleteSprintInfo> =
        sprintStore.getCompleteSprintInfo(sprintId, boardId)

    /**
     * Same refetch flow as the column mutations, converted back to an Observable that emits the
     * single refreshed board.
     */
    override fun setSwimlaneStrategy(boardId: Long, moduleKey: String, swimlaneStrategyId: String): Observable<DisplayBoard> =
        swimlaneDataSource.setSwimlaneStrategy(boardId, moduleKey, swimlaneStrategyId)
            .logError("mutate_set_swimlane_strategy_error")
            .andThen(
                getBoard(
                    BoardIdentifier(boardId, moduleKey),
                    ResultSource.NETWORK_ONLY,
                    markAsViewed = false
                ).first()
                    .toSingle()
            ).toObservable()

    /**
     * Only sets the strategy and logs failures; no board is refetched or returned.
     */
    override fun setUserSwimlaneStrategy(boardId: Long, swimlaneStrategyId: String): Completable =
        swimlaneDataSource.setUserSwimlaneStrategy(boardId, swimlaneStrategyId)
            .logError("mutate_set_user_swimlane_strategy_error")

    /**
     * Builds one DisplayBoard for each FilteredBoard emitted per unfiltered board. concatMap
     * finishes the work for one board before handling the next, so outputs keep the order in which
     * the source emits boards.
     */
    private fun getDisplayBoard(
        boardIdentifier: BoardIdentifier,
        source: ResultSource,
        searchQueryText: String,
        selectedFilters: SelectedQuickFilterResult,
        markAsViewed: Boolean
    ): Observable<DisplayBoard> =
        getUnfilteredBoard(boardIdentifier, source, markAsViewed).concatMap { board ->
            val updatedSelectedFilters = boardCommonsRepository.updateSelectedFilters(board, selectedFilters)

            // The two just() sources emit once each, so combineLatest emits exactly one Triple per
            // FilteredBoard emission and pairs it with this board and its filters.
            Observable.combineLatest(
                Observable.just(board),
                getFilteredBoard(board, updatedSelectedFilters, source),
                Observable.just(updatedSelectedFilters)
            ) { unfilteredBoard, filteredBoard, filters ->
                Triple(unfilteredBoard, filteredBoard, filters)
            }
        }.concatMap { result ->
            boardCommonsRepository.getAndUpdateSwimlaneState(result.first).toObservable()
                .map { swimlaneState ->
                    DisplayBoard(
                        searchQueryText = searchQueryText,
                        selectedFilters = result.third,
                        unfilteredBoard = result.first,
                        filteredBoard = result.second,
                        swimlanesState = swimlaneState.collapsedState
                    )
                }
        }

    /**
     * Produces the filtered view of an already loaded board, keyed by board id, module key,
     * quick-filter ids and sprint ids, so each filter combination has its own cached entry.
     */
    private fun getFilteredBoard(
        board: Board,
        selectedFilters: SelectedQuickFilterResult,
        source: ResultSource
    ): Observable<FilteredBoard> {
        // Key for the stored filtered board; the network value below is built with the same four
        // values, so the written and the read entries match.
        val ids = BoardAndFilterIds(
            board.id, board.moduleKey, selectedFilters.quickFilterIds,
            selectedFilters.sprintIds
        )

        // The network branch is a Single.just built from the unfiltered board's issueIds, so no
        // server request happens here. The strategy built from source decides between this value
        // and the stored one.
        return ExpirableDataSource(
            network = Single.just(
                FilteredBoard(
                    boardAndFilterIds = BoardAndFilterIds(
                        board.id, board.moduleKey, selectedFilters.quickFilterIds,
                        selectedFilters.sprintIds
                    ), issueIds = board.issueIds
                )
            ),
            data = dbBoardDataSource.getFilteredBoard(ids),
            strategy = resultSourceStrategy(source) {
                // Converts the network-branch FilteredBoard to its stored form and writes it under
                // the same filter ids.
                dbBoardDataSource.writeFilteredBoard(it.toDbFilteredBoard())
            },
            conversions = ModelConversions(
                networkToModel = { restBoard: FilteredBoard -> restBoard },
                dataToModel = { dbBoard: DbFilteredBoard -> FilteredBoard(dbBoard) }
            )
        ).getData()
    }

    /**
     * Loads the board with no filters applied, from the remote source or the database as the
     * source strategy selects, with network results written back through writeBoard.
     */
    private fun getUnfilteredBoard(
        boardIdentifier: BoardIdentifier,
        source: ResultSource,
        markAsViewed: Boolean
    ): Observable<Board> =
        ExpirableDataSource(
            network = remoteBoardDataSource.getBoard(
                boardIdentifier.boardId,
                boardIdentifier.moduleKey,
                markAsViewed = markAsViewed,
                activeFilters = emptyList(),
                activeSprints = emptyList()
            )
                .logError("fetch_nextgen_board_error")
                .flatMap { board ->
                    projectRepository.addProjectToRecent(board.projects.values.first().id.toString())
                        .andThen(Single.just(board))
                },
            data = dbBoardDataSource.getBoard(boardIdentifier.boardId),
            strategy = resultSourceStrategy(source, dbBoardDataSource::writeBoard),
            conversions = ModelConversions(
                networkToModel = { it },
                dataToModel = { it })
        ).getData()

    /**
     * doOnError only observes: the error is logged and still propagates to the subscriber.
     */
    private fun <T> Single<T>.logError(event: String) = this.doOnError { logError(event, it) }

    private fun Completable.logError(event: String) = this.doOnError { logError(event, it) }

    /**
     * Each failure is reported three times: as a New Relic event with the current environment as
     * its env attribute, as a New Relic exception in the BOARD_NEXTGEN domain, and through
     * errorEventLogger.
     */
    private fun logError(event: String, cause: Throwable) {
        val logAttributes = mapOf(Pair("env", environmentProvider.environment.value))
        newRelicLogger.logEvent(event, logAttributes)
        newRelicLogger.logException(cause, NewRelicLoggingDomain.BOARD_NEXTGEN)
        errorEventLogger.logError(cause)
    }
}
