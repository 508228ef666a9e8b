/*
 * Derives the board screen's app bar state from the shared board State and the cover-image media
 * setting, and turns app bar actions into events and analytics. A MediatorLiveData rebuilds one
 * whole AppBarState whenever either source emits, reading the current State value directly, so
 * State must already hold a value whenever the media setting emits. User actions leave through two
 * channels: board selection on appBarEvents, and column creation on the shared boardEvents.
 * Tracking goes through BoardTracker, and media changes are handed to BoardMediaSetting.
 */
package com.atlassian.android.jira.core.features.board.appbar.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.addNonNullSource
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.board.domain.unfilteredBoard
import com.atlassian.android.jira.core.features.board.media.BoardMediaSetting
import com.atlassian.android.jira.core.features.board.media.MediaSettingAction
import com.atlassian.android.jira.core.features.board.media.MediaSettingScope
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModelInterface
import com.atlassian.android.jira.core.features.board.presentation.groupby.selectedIssueParentFilters
import com.atlassian.android.jira.core.features.board.presentation.toProductFamily
import com.atlassian.android.jira.core.features.board.presentation.toProjectType
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.mobilekit.javaextensions.getOrDefault
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class AppBarViewModel @Inject constructor(
    private val state: MutableLiveData<State>,
    private val boardEvents: EventLiveData<BoardViewModelInterface.Event>,
    private val tracker: BoardTracker,
    private val boardMediaSetting: BoardMediaSetting,
    private val currentAccount: Account
) : AppBarViewModelInterface {

    /**
     * Events emitted on appBarEvents; SelectBoard carries the current board info and the product
     * family taken from the unfiltered board's type.
     */
    sealed class Event {
        data class SelectBoard(val boardInfo: BoardInfo, val productFamily: ProductFamily) : Event()
        data class NotificationSubscriptionError(val cause: Throwable) : Event()
    }

    // Holds the instance of [AppBarState] which can be observed. Recomputed whenever
    // the board state or the media setting changes
    private val _appBarState: MediatorLiveData<AppBarState> =
        MediatorLiveData<AppBarState>().apply {
            // Rebuilds the state from the latest State and media value. A null displayBoard gives
            // empty search text and hides project settings, add column and complete sprint,
            // because each check returns false without a board.
            fun update() {
                // Throws IllegalArgumentException if State has no value yet, for example when the
                // media setting emits before State is set.
                val state = requireNotNull(this@AppBarViewModel.state.value)

                val displayBoard = state.displayBoard
                val unfilteredBoard = displayBoard?.unfilteredBoard

                this.value = AppBarState(
                    board = unfilteredBoard,
                    boardInfo = state.boardInfo,
                    projectSettings = ProjectSettingsAppBarState(isProjectSettingsVisible(state)),
                    addColumn = AddColumnAppBarState(canAddColumn(unfilteredBoard)),
                    title = state.boardInfo.name,
                    status = getStatusState(state),
                    searchTextQuery = state.displayBoard?.searchQueryText ?: "",
                    completesprint = CompleteSprintAppBarState(canUpdateSprint(state)),
                    coverImageState = boardMediaSetting.state.value
                )
            }

            // Both sources call the same update, so whichever one changes, the emitted AppBarState
            // reflects the current value of both.
            addSource(boardMediaSetting.state) {
                update()
            }
            addNonNullSource(state) {
                update()
            }
        }

    /**
     * Disposed in onCleared.
     */
    private var subscriptions = CompositeSubscription()

    override val appBarState: LiveData<AppBarState> = _appBarState

    override val appBarEvents: EventLiveData<Event> = createEvent()

    /**
     * Reads the unfiltered board once to pick the product family, falling back to
     * ProductFamily.DEFAULT, and again to dispatch the event.
     */
    override fun selectBoard() {
        val state = state.requireValue()
        val boardInfo = state.boardInfo

        val productFamily = State.displayBoard.unfilteredBoard(state)
            .map { it.type.toProductFamily() }
            .getOrDefault(ProductFamily.DEFAULT)

        val event = Event.SelectBoard(
            boardInfo = boardInfo,
            productFamily = productFamily
        )

        // The event is dispatched only when State has an unfiltered board; the trailing block
        // passed to dispatch tracks the board picker screen with that board's project type.
        State.displayBoard.unfilteredBoard(state).map { board ->
            appBarEvents.dispatch(event) {
                tracker.trackScreenWithAttributes(
                    AnalyticsScreenTypes.BoardPickerModal, mapOf(
                    "projectType" to board.type.toProjectType().analyticKey,
                    "namespaces" to "boards"
                )
                )
            }
        }
    }

    /**
     * Summarises the active filters for the app bar status. Without a displayed board, every list
     * is empty and there is no sprint name.
     */
    private fun getStatusState(state: State): StatusState {
        val displayBoard = state.displayBoard ?: return StatusState(
            activeSprint = null,
            selectedQuickFilters = emptyList(),
            selectedAssignees = emptyList(),
            selectedLabels = emptyList(),
            selectedIssueParents = emptyList()
        )
        val selectedFilters = displayBoard.selectedFilters
        val unfilteredBoard = displayBoard.unfilteredBoard

        // Indexes people by account id so that each selected id resolves with one map lookup.
        val users = unfilteredBoard.people
            .values
            .associateBy { it.accountId }

        // The signed-in user's id becomes TeamMember.Me with the account's own picture, even if it
        // is missing from the board's people. Other ids missing from people are dropped. Example:
        // ids [me, a, x] with people {a} give [Me, Other(a)].
        val selectedUserFilters = selectedFilters
            .userAccountIds
            .mapNotNull { currentFilterId ->
                if (currentFilterId == currentAccount.accountId) {
                    TeamMember.Me(
                        accountId = currentFilterId,
                        userAvatar = currentAccount.profilePicture
                    )
                } else {
                    users[currentFilterId]?.let { person ->
                        TeamMember.Other(person.accountId, person.displayName, person.avatarUrl)
                    }
                }
            }

        // Quick filter ids with no matching entry on the board are dropped, and the selection
        // order is kept.
        val selectedQuickFilterNames = selectedFilters
            .quickFilterIds
            .mapNotNull { currentQuickFilterId ->
                unfilteredBoard.quickFilterInfoList.find { it.id == currentQuickFilterId }?.name
            }

        // Only the first selected sprint id is named. The result is null when no sprint is
        // selected or when that id is not among the board's sprints.
        val selectedSprintName = selectedFilters
            .sprintIds
            .firstOrNull()
            ?.let { currentSprintId ->
                unfilteredBoard.boardSprints.find { it.id == currentSprintId }
            }
            ?.name

        return StatusState(
            activeSprint = selectedSprintName,
            selectedQuickFilters = selectedQuickFilterNames,
            selectedAssignees = selectedUserFilters,
            selectedLabels = selectedFilters.labels.toList(),
            selectedIssueParents = displayBoard.selectedIssueParentFilters()
        )
    }

    override fun trackReportsOpened() {
        tracker.trackEvent("reports.board.clicked")
    }

    override fun trackCompleteSprintInfo() {
        tracker.trackEvent("boards.completesprint.open")
    }

    /**
     * Tracks the click even when no board is displayed, but asks the board to add a column only
     * when one is.
     */
    override fun onCreateColumnClicked() {
        val displayBoard = state.value?.displayBoard
        trackCreateColumnClicked()
        displayBoard?.let {
            boardEvents.dispatch(BoardViewModelInterface.Event.AddColumn)
        }
    }

    override fun updateMediaSetting(
        action: MediaSettingAction,
        scope: MediaSettingScope
    ) {
        boardMediaSetting.updateSetting(action, scope)
    }

    /**
     * Not declared in AppBarViewModelInterface, so only holders of the concrete type can call it.
     */
    fun onCleared() {
        subscriptions.unsubscribe()
    }

    /**
     * Logs the click twice: once as a named event, and once as a UI event on the Board screen for
     * the add-column button in the meatball menu.
     */
    private fun trackCreateColumnClicked() {
        tracker.trackEvent("board.column.add.clicked")
        tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.Board,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "columnAddOnMeatballButton"
        )
    }

    /**
     * Project settings show only for a displayed board whose location is a project.
     */
    private fun isProjectSettingsVisible(state: State): Boolean {
        return state.displayBoard != null && state.boardInfo.location.type == LocationInfo.LocationType.PROJECT
    }

    /**
     * All four conditions must hold; a null board, a board the user cannot edit, a non-simple
     * board or disabled inline column editing hides add column.
     */
    private fun canAddColumn(board: Board?): Boolean {
        return board != null &&
            board.canEdit &&
            board.type == Board.Type.SIMPLE &&
            board.inlineColumnEditEnabled
    }

    /**
     * Complete sprint appears only while the displayed board reports active sprints.
     */
    private fun canUpdateSprint(state: State): Boolean {
        return state.displayBoard != null &&
            state.displayBoard.hasActiveSprints
    }
}
