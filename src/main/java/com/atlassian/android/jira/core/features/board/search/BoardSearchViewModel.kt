/*
 * Drives a board picker screen. Typed queries go through the debouncer, and each query it releases
 * starts a board search on the IO scheduler. Results arrive on the main scheduler and rebuild one
 * state value holding boards and recent boards. Starting a new search cancels the previous one.
 * Selecting a board records analytics events and emits that board once through showBoard.
 */
package com.atlassian.android.jira.core.features.board.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import com.atlassian.android.jira.core.features.board.search.BoardSource.Profile
import com.atlassian.android.jira.core.features.board.search.BoardSource.Project
import com.atlassian.android.jira.core.features.board.search.BoardSource.Recent
import com.atlassian.android.jira.core.features.board.search.BoardSource.Search
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo.LocationType.PROJECT
import com.atlassian.android.jira.core.features.project.data.LocationInfo.LocationType.USER
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject
import kotlin.properties.Delegates
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.Subscriptions

private const val LOG_TAG = "BoardSearchViewModel"

class BoardSearchViewModel @Inject constructor(

    private val searchBoards: SearchBoards,
    private val queryDebouncer: QueryDebouncer,
    private val tracker: BoardTracker,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    /**
     * This is intended to be the description of the board that is currently displayed to the user.
     */
    private val boardDescription: BoardInfo
) : ViewModel() {

    /**
     * Holds the screen state, which is given a value in init before anything reads it with
     * requireValue.
     */
    private val _state = MediatorLiveData<BoardSearchState>()

    val state: LiveData<BoardSearchState> = _state

    /**
     * Assigning a new subscription unsubscribes the previous one, so a newer query cancels a
     * search still in flight and its results never reach the state.
     */
    private var searchSubscription: Subscription by Delegates.observable(Subscriptions.empty()) { _, oldValue, _ ->
        oldValue.unsubscribe()
    }
    val showBoard: EventLiveData<BoardInfo> = createEvent<BoardInfo>()

    init {
        // Must run before queryDebouncer.start, because the callback reads the current value with
        // requireValue.
        _state.value = BoardSearchState(isLoading = false, boards = emptyList(), recentBoards = emptyList())

        // For each query the debouncer releases, the current lists are kept and marked as loading,
        // then a search starts. onLoading handles each emitted Result, and either onError or
        // onSearchSuccess ends the stream by clearing isLoading.
        queryDebouncer.start { query ->
            _state.value = _state.requireValue()
                .copy(isLoading = true)
            searchSubscription = searchBoards.execute(query)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::onLoading, this::onError, this::onSearchSuccess)
        }
    }

    /**
     * Cancels any running search and stops the debouncer, so no later query starts a search after
     * the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        searchSubscription.unsubscribe()
        queryDebouncer.stop()
    }

    /**
     * The query only starts a search once the debouncer passes it to the callback registered in
     * init.
     */
    fun search(query: String) {
        queryDebouncer.debounce(query)
    }

    /**
     * Records a source-specific event, an extra event when the picked board is the one already
     * shown, and a click event, then emits the board's BoardInfo to showBoard.
     */
    fun onBoardSelected(board: Board) {
        (when (board.source) {
            Profile -> "boards.picker.pick.profile"
            Project -> "boards.picker.pick.project"
            Search -> "boards.picker.pick.search"
            Recent -> "boards.picker.pick.recent"
        }
            .let { tracker.trackEvent(it) })
        if (board.isSelected) {
            tracker.trackEvent("boards.picker.pick.same.location")
        }
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.BoardPickerModal,
            action = AnalyticAction.Clicked(subject = AnalyticSubject.BOARD)
        )
        showBoard.dispatch(board.searchResult)
    }

    private fun onSearchSuccess() {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.BoardSearch,
            action = AnalyticAction.Viewed(subject = AnalyticSubject.BOARD_SEARCH)
        )
        onLoaded()
    }

    /**
     * Runs for every Result the search emits and rebuilds both lists from scratch, leaving
     * isLoading true until the stream completes or fails. For example, a Result with an empty
     * query marks its recent boards as Recent, while one with query "kan" marks them as Search.
     */
    private fun onLoading(result: SearchBoards.Result) {
        _state.value = BoardSearchState(
            isLoading = true,
            boards = result.boards.map {
                // The source for the main list comes from where the board lives: project boards
                // become Project and user boards become Profile.
                Board(
                    searchResult = it,
                    isSelected = isCurrentBoard(it, boardDescription),
                    source = when (it.location.type) {
                        PROJECT -> Project
                        USER -> Profile
                    }
                )
            },
            recentBoards = result.recentBoards.map {
                Board(
                    searchResult = it,
                    isSelected = isCurrentBoard(it, boardDescription),
                    source = if (result.query.isEmpty()) Recent else Search
                )
            }
        )
    }

    /**
     * The boards already shown stay in place, because onLoaded only copies the state with
     * isLoading set to false.
     */
    private fun onError(cause: Throwable) {
        Sawyer.safe.wtf(LOG_TAG, BoardSearchError(cause), "Error while searching for boards")
        tracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.BoardSearch,
            action = AnalyticAction.Viewed(
                subject = AnalyticSubject.BOARD_SEARCH,
                error = analyticErrorType(cause)
            )
        )
        onLoaded()
    }

    private fun onLoaded() {
        _state.value = _state.requireValue()
            .copy(isLoading = false)
    }

    /**
     * A board is current only when both id and moduleKey match, so the same id under another
     * moduleKey is not selected.
     */
    private fun isCurrentBoard(boardInfo: BoardInfo, other: BoardInfo): Boolean =
        boardInfo.id == other.id && boardInfo.moduleKey == other.moduleKey
}
