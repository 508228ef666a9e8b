/*
 * Connects the board filter pickers to the shared board State held in a MutableLiveData: it
 * derives a FilterState stream from that state and turns each picker action into a state change.
 * Team, parent, label, flagged, epic and search actions pass a use case's result straight to
 * state.update on the calling thread. Custom quick filters, sprint, swimlane and clear-all run an
 * Rx stream on the IO scheduler, and a single observer applies each emitted state transform on the
 * main scheduler. Only one of these asynchronous loads is tracked at a time, and starting another
 * or a change of board info cancels the one in flight. Observers are registered forever in init,
 * so onCleared must be called to detach them, and many actions also report analytics through
 * BoardTracker using the active filters read from the derived FilterState.
 */
package com.atlassian.android.jira.core.features.quickfilters.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.addNonNullSource
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.board.data.BoardEpicIssue
import com.atlassian.android.jira.core.features.board.data.EMPTY_SWIMLANE
import com.atlassian.android.jira.core.features.board.data.activeFilters
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.android.jira.core.features.board.domain.ClearAllBoardFilters
import com.atlassian.android.jira.core.features.board.domain.ClearEpicFilter
import com.atlassian.android.jira.core.features.board.domain.ClearTeamFilter
import com.atlassian.android.jira.core.features.board.domain.LabelFilterUpdate
import com.atlassian.android.jira.core.features.board.domain.ParentIssueFilterUpdate
import com.atlassian.android.jira.core.features.board.domain.QuickFilterId
import com.atlassian.android.jira.core.features.board.domain.SetSelectedSprint
import com.atlassian.android.jira.core.features.board.domain.SetSwimlaneStrategy
import com.atlassian.android.jira.core.features.board.domain.SetTextSearchQuery
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.board.domain.update
import com.atlassian.android.jira.core.features.board.domain.use
import com.atlassian.android.jira.core.features.board.domain.UpdateCustomQuickFilter
import com.atlassian.android.jira.core.features.board.domain.UpdateEpicFilterForClassicProject
import com.atlassian.android.jira.core.features.board.domain.UpdateFlaggedFilter
import com.atlassian.android.jira.core.features.board.domain.UpdateLabelFilter
import com.atlassian.android.jira.core.features.board.domain.UpdateParentIssueFilter
import com.atlassian.android.jira.core.features.board.domain.UpdateTeamFilter
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import com.atlassian.android.jira.core.features.board.presentation.toProjectType
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.mobilekit.javaextensions.Optional
import javax.inject.Inject
import kotlin.properties.Delegates
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions
import java.util.Locale
import androidx.annotation.VisibleForTesting
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.DisplayBoard

/**
 * Acts as the View Model for the UI that supports filtering boards.
 *
 * This includes:
 * - Quick Filter related calls
 * - Epic filter calls
 * - Sprint filter and toggle calls
 * - SwimlaneStrategy filter calls
 * - Managing text search queries.
 */

class FilterViewModel @Inject constructor(

    private val state: MutableLiveData<State>,
    private val updateTeamFilters: UpdateTeamFilter,
    private val clearTeamFilter: ClearTeamFilter,
    private val setTextSearchQuery: SetTextSearchQuery,
    private val updateParentIssueFilter: UpdateParentIssueFilter,
    private val updateLabelFilter: UpdateLabelFilter,
    private val setSelectedSprint: SetSelectedSprint,
    private val setSwimlaneStrategy: SetSwimlaneStrategy,
    private val updateCustomQuickFilter: UpdateCustomQuickFilter,
    private val updateFlaggedFilter: UpdateFlaggedFilter,
    private val clearAllBoardFilters: ClearAllBoardFilters,
    private val updateEpicFilterForClassicProject: UpdateEpicFilterForClassicProject,
    private val clearEpicFilter: ClearEpicFilter,
    private val tracker: BoardTracker,
    @Main private val mainScheduler: Scheduler,
    @Io private val ioScheduler: Scheduler,
    private val account: Account
) : FilterViewModelInterface {

    /**
     * One-shot events for the UI. FailedToLoadBoard carries the error that an asynchronous board
     * load passed to loadBoardObserver.onError.
     */
    sealed class Event {
        data class FailedToLoadBoard(val cause: Throwable) : Event()
    }

    /**
     * Recomputed on every state emission. When State.displayBoard yields Empty the built value is
     * null; otherwise buildFilterState maps the board for the signed-in account. A
     * MediatorLiveData only follows its sources while it is observed, which is why
     * filterStateObserver exists: it keeps filterState.value current for the tracking helpers
     * below.
     */
    override val filterState: LiveData<FilterState> = MediatorLiveData<FilterState>().apply {
        addNonNullSource(state) { state ->
            val builtState = when (val board = State.displayBoard(state)) {
                is Optional.Empty -> null
                is Optional.Value -> buildFilterState(board.value, account)
            }
            // A state with no display board that is not loading always emits null, whatever was
            // built. In every other case the built value is emitted, and that value can itself be
            // null.
            setValue(
                if (state.displayBoard == null && !state.isLoading) {
                    null
                } else {
                    builtState
                }
            )
        }
    }

    override val filterEvents: EventLiveData<Event> = createEvent()

    /**
     * Shared by every asynchronous load. Each emitted function is applied to the current state in
     * the order it arrives on the main scheduler. An error becomes a FailedToLoadBoard event
     * instead of being rethrown. Completion needs no handling because only onNext carries state
     * changes.
     */
    private val loadBoardObserver = object : rx.Observer<(State) -> State> {
        override fun onNext(updateState: (State) -> State) {
            state.update(updateState)
        }

        override fun onError(cause: Throwable) {
            filterEvents.dispatch(Event.FailedToLoadBoard(cause))
        }

        override fun onCompleted() {}
    }

    /**
     * Assigning a new subscription here unsubscribes the previous one through the observable
     * delegate. A later sprint, swimlane, quick filter or clear-all request therefore cancels an
     * earlier one still in flight, and the earlier result never reaches state.
     */
    private var loadBoardSubscription by Delegates.observable(Subscriptions.empty())
    { _, oldValue: Subscription, _ ->
        oldValue.unsubscribe()
    }

    // Cancels any pending board load when the board info changes
    private val boardChangedObserver = object : Observer<State> {
        // The last board info seen. It starts as null, so the first state that has board info
        // counts as a change and cancels whatever subscription is current, including the initial
        // empty one.
        private var description: BoardInfo? = null

        override fun onChanged(state: State) {
            // Compared with equals, so a new BoardInfo instance that is equal to the old one does
            // not cancel the pending load.
            if (description != state.boardInfo) {
                loadBoardSubscription.unsubscribe()
                description = state.boardInfo
            }
        }
    }

    // Keeps filterState observed so it stays active
    private val filterStateObserver = Observer<FilterState?> { }

    /**
     * Both observers use observeForever, which ignores lifecycles, so they stay attached until
     * onCleared removes them.
     */
    init {
        state.observeForever(boardChangedObserver)
        filterState.observeForever(filterStateObserver)
        loadBoardSubscription.unsubscribe()
    }

    /**
     * The owner must call this when discarding the model. Without it, the shared state keeps
     * references to these observers, and through them to this model.
     */
    fun onCleared() {
        state.removeObserver(boardChangedObserver)
        filterState.removeObserver(filterStateObserver)
    }

    /**
     * Passes the use case's result to state.update synchronously, using the unfiltered board's id
     * and module key together with the current selected filters. The tracking call below sits
     * outside the use block, so it runs in every case.
     */
    override fun updateTeamQuickFilters(teamMember: TeamMember, isSelected: Boolean) {
        State.displayBoard(state.requireValue()).use {
            state.update(
                updateTeamFilters.execute(
                    boardId = it.unfilteredBoard.id,
                    moduleKey = it.unfilteredBoard.moduleKey,
                    filters = it.selectedFilters,
                    teamMember = teamMember,
                    isSelected = isSelected
                )
            )
        }
        // Sends the filter-change event first, then a click event with subjectId assigneeFilter.
        trackTeamFilterEvent(isSelected)
    }

    /**
     * Unlike updateTeamQuickFilters, clearing sends no analytics.
     */
    override fun clearTeamFilters() {
        State.displayBoard(state.requireValue()).use {
            state.update(
                clearTeamFilter.execute(
                    boardId = it.unfilteredBoard.id,
                    moduleKey = it.unfilteredBoard.moduleKey,
                    filters = it.selectedFilters
                )
            )
        }
    }

    /**
     * Follows the same synchronous pattern as the team filter and passes the parent update through
     * unchanged. Only the filter-change event is tracked.
     */
    override fun updateIssueParentFilters(update: ParentIssueFilterUpdate) {
        State.displayBoard(state.requireValue()).use { board ->
            state.update(
                updateParentIssueFilter.execute(
                    boardId = board.unfilteredBoard.id,
                    moduleKey = board.unfilteredBoard.moduleKey,
                    filters = board.selectedFilters,
                    update = update
                )
            )
        }
        trackFilterChangeEvent()
    }

    /**
     * Same synchronous pattern for labels, with the label update passed through unchanged.
     */
    override fun updateIssueLabelFilters(update: LabelFilterUpdate) {
        State.displayBoard(state.requireValue()).use { board ->
            state.update(
                updateLabelFilter.execute(
                    boardId = board.unfilteredBoard.id,
                    moduleKey = board.unfilteredBoard.moduleKey,
                    filters = board.selectedFilters,
                    update = update
                )
            )
        }
        trackFilterChangeEvent()
    }

    /**
     * Runs asynchronously: the stream is subscribed on the IO scheduler, and its transforms are
     * applied on the main scheduler by loadBoardObserver. Replacing loadBoardSubscription cancels
     * any earlier load, so when two quick filters are toggled in quick succession only the second
     * stream's results reach state.
     */
    override fun updateCustomQuickFilters(id: Long, isSelected: Boolean) {
        State.displayBoard(state.requireValue()).use {
            loadBoardSubscription = updateCustomQuickFilter.execute(
                filters = it.selectedFilters,
                boardId = it.unfilteredBoard.id,
                moduleKey = it.unfilteredBoard.moduleKey,
                filterId = id,
                isSelected = isSelected
            ).subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(loadBoardObserver)
        }
        // Tracking runs right away and does not wait for the load to finish.
        trackUpdateCustomQuickFilter(isSelected)
    }

    /**
     * Sends a FILTER_PICKERS update with the flagged choice before the state changes. It then
     * sends the usual filter-change event afterwards, so one call can produce two analytics events
     * when any filter is active.
     */
    override fun updateFlagged(active: Boolean) {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.Board,
            action = AnalyticAction.Updated(AnalyticSubject.FILTER_PICKERS),
            attributes = mapOf(
                "projectType" to getProjectTypeAnalyticsKey(),
                "isNextGen" to isNextGen(),
                "filterType" to "FLAGGED",
                "selected" to active
            )
        )

        State.displayBoard(state.requireValue()).use { it ->
            state.update(
                updateFlaggedFilter.execute(
                    boardId = it.unfilteredBoard.id,
                    moduleKey = it.unfilteredBoard.moduleKey,
                    filters = it.selectedFilters,
                    active = active
                )
            )
        }
        trackFilterChangeEvent()
    }

    /**
     * A null sprintId is handed to the use case as it is. The load follows the same asynchronous
     * path as custom quick filters.
     */
    override fun setSelectedSprint(sprintId: Long?) {
        State.displayBoard(state.requireValue()).use {
            loadBoardSubscription = setSelectedSprint.execute(
                filters = it.selectedFilters,
                sprintId = sprintId,
                boardId = it.unfilteredBoard.id,
                moduleKey = it.unfilteredBoard.moduleKey
            )
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(loadBoardObserver)
        }
        trackFilterChangeEvent()
    }

    /**
     * Takes its input from State.boardDescription rather than from the display board, unlike the
     * other filter actions.
     */
    override fun setSelectedSwimlane(swimlaneId: String) {
        State.boardDescription(state.requireValue()).use { description ->
            loadBoardSubscription =
                setSwimlaneStrategy.execute(boardDescription = description, swimlaneId = swimlaneId)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(loadBoardObserver)
        }

        // Only a swimlane other than None is tracked. The attribute is the current active filters
        // plus swimlane: for example, active filters A and B give [A, B, swimlane], and a missing
        // filter state gives just [swimlane].
        if (swimlaneId != SwimlaneStrategyId.None.name) {
            val enabledFilters = filterState.value
                ?.selectedFilters
                ?.activeFilters()
                ?: emptyArray()
            tracker.trackEvent(
                screen = AnalyticsScreenTypes.Board,
                action = AnalyticAction.Updated(AnalyticSubject.FILTER),
                attributes = mapOf(
                    "activeFilters" to enabledFilters + "swimlane"
                )
            )
        }
    }

    override fun setSearchQuery(textQuery: String) {
        State.displayBoard(state.requireValue()).use { board ->
            if (board.searchQueryText.lowercase(Locale.ROOT) != textQuery.lowercase(Locale.ROOT)) {
                state.update(
                    setTextSearchQuery.execute(
                        boardId = board.unfilteredBoard.id,
                        moduleKey = board.unfilteredBoard.moduleKey,
                        textQuery = textQuery
                    )
                )
            }
        }
    }

    /**
     * Sends a revealed event only when both the display board and its unfiltered board exist;
     * otherwise nothing is tracked.
     */
    override fun trackFiltersExpanded() {
        state.requireValue().displayBoard?.unfilteredBoard?.let {
            tracker.trackUIEvent(
                screen = AnalyticsScreenTypes.Board,
                action = AnalyticAction.Revealed(AnalyticSubject.FILTER_PICKERS),
                attributes = mapOf(
                    "projectType" to it.type.toProjectType().analyticKey
                )
            )
        }
    }

    override fun clearAllFilters() {
        val optionalBoard = State.displayBoard(state.requireValue())

        // Collects up to two asynchronous loads so that a single later assignment to
        // loadBoardSubscription cancels both together.
        val clearSubscriptions = CompositeSubscription()
        optionalBoard.use { currentBoard ->
            if (currentBoard.selectedFilters.isNotEmpty()) {
                clearSubscriptions.add(clearAllBoardFilters.execute(
                    boardId = currentBoard.unfilteredBoard.id,
                    moduleKey = currentBoard.unfilteredBoard.moduleKey,
                    filters = currentBoard.selectedFilters
                )
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(loadBoardObserver))
            }
        }

        State.boardDescription(state.requireValue()).use { boardDescription ->
            optionalBoard.use {
                // The swimlane is reset to None only when a board description and a display board
                // are both present and the current strategy id differs from EMPTY_SWIMLANE.
                if (it.unfilteredBoard.swimlaneInfo.swimlaneStrategy.id != EMPTY_SWIMLANE.id) {
                    clearSubscriptions.add(setSwimlaneStrategy.execute(
                        boardDescription = boardDescription,
                        swimlaneId = SwimlaneStrategyId.None.id
                    ).subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(loadBoardObserver))
                }
            }
        }
        // When neither step was needed, the composite stays empty and is not assigned, so a clear
        // that does nothing leaves any load already in flight running. When both steps ran, their
        // transforms reach state in whatever order they finish.
        if (clearSubscriptions.hasSubscriptions()) {
            loadBoardSubscription = clearSubscriptions
        }
    }

    override fun updateEpicFilterForClassicProject(epic: BoardEpicIssue, isSelected: Boolean) {
        // The click event tagged epicFilter is sent before the state change, and the filter-change
        // event after it.
        trackFilterChangeUiEvent(isSelected, subjectId = "epicFilter")
        State.displayBoard(state.requireValue())
            .use {
                state.update(
                    updateEpicFilterForClassicProject.execute(
                        boardId = it.unfilteredBoard.id,
                        moduleKey = it.unfilteredBoard.moduleKey,
                        filters = it.selectedFilters,
                        epic = epic,
                        isSelected = isSelected
                    )
                )
            }
        trackFilterChangeEvent()
    }

    /**
     * Sends no analytics, like clearTeamFilters.
     */
    override fun clearEpicFiltersForClassicProject() {
        State.displayBoard(state.requireValue())
            .use {
                state.update(
                    clearEpicFilter.execute(
                        boardId = it.unfilteredBoard.id,
                        moduleKey = it.unfilteredBoard.moduleKey,
                        filters = it.selectedFilters
                    )
                )
            }
    }

    /**
     * Sends the filter-change event before the click event tagged quickFilter.
     */
    private fun trackUpdateCustomQuickFilter(isSelected: Boolean) {
        trackFilterChangeEvent()
        trackFilterChangeUiEvent(isSelected, subjectId = "quickFilter")
    }

    private fun trackFilterChangeEvent() {
        // Returns without tracking when there is no filter state. An empty active list also sends
        // nothing, so clearing the last filter produces no update event.
        val enabledFilters = filterState.value?.selectedFilters?.activeFilters() ?: return
        if (enabledFilters.isNotEmpty()) {
            tracker.trackEvent(
                screen = AnalyticsScreenTypes.Board,
                action = AnalyticAction.Updated(AnalyticSubject.FILTER),
                attributes = mapOf("activeFilters" to enabledFilters)
            )
        }
    }

    /**
     * Click event shared by the team, quick filter and epic actions. actionDirection is selected
     * or deselected, and projectType comes from getProjectTypeAnalyticsKey.
     */
    private fun trackFilterChangeUiEvent(isSelected: Boolean, subjectId: String) =
        tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.Board,
            action = AnalyticAction.Clicked(AnalyticSubject.FILTER),
            attributes = mapOf(
                "projectType" to getProjectTypeAnalyticsKey(),
                "actionDirection" to if (isSelected) "selected" else "deselected"
            ),
            subjectId = subjectId
        )

    private fun trackTeamFilterEvent(isSelected: Boolean) {
        trackFilterChangeEvent()
        trackFilterChangeUiEvent(isSelected, subjectId = "assigneeFilter")
    }

    /**
     * Falls back to an empty string when there is no display board, unfiltered board or type.
     */
    private fun getProjectTypeAnalyticsKey() = state.requireValue().displayBoard
        ?.unfilteredBoard
        ?.type
        ?.toProjectType()
        ?.analyticKey
        ?: ""

    /**
     * Reads from boardInfo rather than from the display board.
     */
    private fun isNextGen() = state.requireValue().boardInfo.isNextGen
}

const val ACTIVE_FILTERS = "activeFilters"
private const val FLAGGED = "FLAGGED"

/**
 * Maps a display board to the picker state with no side effects. It is internal so that tests can
 * call it directly.
 */
@VisibleForTesting
internal fun buildFilterState(
    displayBoard: DisplayBoard,
    currentAccount: Account
): FilterState {
    // Every field except query and selectedFilters comes from unfilteredBoard, so the picker
    // options list the whole board even while filters narrow the displayed issues.
    return FilterState(
            query = displayBoard.searchQueryText,
            sprints = displayBoard.unfilteredBoard.boardSprints,
            quickFilterInfoList = displayBoard.unfilteredBoard.quickFilterInfoList,
            selectedFilters = displayBoard.selectedFilters,
            teamMembers = buildTeamMembers(displayBoard.unfilteredBoard, currentAccount),
            issueParents = displayBoard.unfilteredBoard.issueParents,
            swimlaneState = SwimlaneState(
                    canEdit = displayBoard.unfilteredBoard.swimlaneInfo.canEdit,
                    selectableSwimlanes = displayBoard.unfilteredBoard.swimlaneInfo.validStrategies,
                    selectedSwimlane = displayBoard.unfilteredBoard.swimlaneInfo.swimlaneStrategy
            ),
            labels = displayBoard.unfilteredBoard.labels,
            epics = displayBoard.unfilteredBoard.epicIssues
    )
}

// The current user always comes first, followed by every other person on the board
private fun buildTeamMembers(board: Board, currentAccount: Account): List<TeamMember> {
    // Filtering by account id keeps the current user from appearing twice. For example, people
    // {me, A, B} gives [Me, A, B], and people {A, B} also gives [Me, A, B], with Me built from the
    // account alone. Other people keep the iteration order of people.values.
    val otherPeople = board.people.values
            .filter { it.accountId != currentAccount.accountId }

    val teamMembers = mutableListOf<TeamMember>(TeamMember.Me(currentAccount.accountId, currentAccount.profilePicture))
    otherPeople.forEach {
        teamMembers.add(TeamMember.Other(it.accountId, it.displayName, it.avatarUrl))
    }

    // Returns a new read-only list instead of exposing the mutable one.
    return teamMembers.toList()
}
