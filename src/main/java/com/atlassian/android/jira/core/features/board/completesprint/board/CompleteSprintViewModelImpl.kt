/*
 * Backs the complete-sprint screen with a shared board state. completeSprintState follows the
 * board's sprints and selected sprint whenever the shared state changes, then fetches completion
 * info for the selected sprint. Each new fetch replaces the previous subscription, so only the
 * latest sprint's result updates the screen. Choosing a sprint fetches again, while choosing a
 * destination only changes state. completeBoardSprint reports progress as one-shot events and, on
 * success, writes the returned board back into the shared state if that state still shows the same
 * board.
 */
package com.atlassian.android.jira.core.features.board.completesprint.board

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.addNonNullSource
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.jira.infrastructure.model.error.toErrorCollectionException
import com.atlassian.jira.infrastructure.model.error.toErrorString
import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.sprints.data.CompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.SprintIdentifier

import javax.inject.Inject
import kotlin.properties.Delegates

import rx.Scheduler
import rx.Subscription
import rx.subscriptions.Subscriptions

class CompleteSprintViewModelImpl @Inject constructor(
    private val state: MutableLiveData<State>,
    private val boardRepository: BoardRepository,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler
) : CompleteSprintViewModel {

    // Replacing the subscription unsubscribes the previous one
    private var sprintInfoSubscription: Subscription by Delegates.observable(Subscriptions.unsubscribed()) { _, oldValue, newValue ->
        if (newValue !== oldValue) {
            oldValue.unsubscribe()
        }
    }

    /**
     * One-shot progress of completeBoardSprint: Loading first, then Finished or Error.
     */
    override val completeSprintEvents: EventLiveData<CompleteSprintViewModel.CompleteSprintStatus> =
        createEvent()

    override val completeSprintState: MediatorLiveData<CompleteSprintState> =
        object : MediatorLiveData<CompleteSprintState>() {
            init {
                // When the board is missing the value becomes null. Otherwise an existing value
                // keeps its info and destination and only takes the new sprints and selection. The
                // first value starts with Uninitialized info and no destination.
                this.addNonNullSource(state) { state ->
                    this.value = state.displayBoard?.let { board ->
                        this.value?.copy(
                            sprints = board.unfilteredBoard.boardSprints,
                            selectedSprint = board.getSelectedSprint().toSprintIdentifier()
                        ) ?: CompleteSprintState(
                            sprints = board.unfilteredBoard.boardSprints,
                            selectedSprint = board.getSelectedSprint().toSprintIdentifier(),
                            sprintInfo = Lce.Uninitialized,
                            selectedDestination = null
                        )
                    }
                    // Runs on every shared state emission, including the one completeBoardSprint
                    // causes, so the info is fetched again after the board changes.
                    getSprintInfo(this.value?.selectedSprint ?: return@addNonNullSource)
                }
            }
        }

    private fun getSprintInfo(sprint: SprintIdentifier) {
        // Without a board id no fetch starts and the previous subscription stays active.
        val boardId = state.requireValue().displayBoard?.unfilteredBoard?.id
        if (boardId != null) {
            // Assigning through the delegate cancels any earlier fetch, so a slow reply for a
            // previously selected sprint is dropped.
            sprintInfoSubscription = boardRepository.getCompleteSprintInfo(
                sprint.id,
                boardId
            )
                .toObservable()
                .map<Lce<CompleteSprintInfo>> { info -> Lce.Content(info) }
                .startWith(Lce.Loading)
                .onErrorReturn { cause -> Lce.Error(cause) }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { sprintInfo ->
                    completeSprintState.update {
                        // The destination is reset from each emitted value, so a destination the
                        // user picked is replaced whenever this fetch emits again.
                        it.copy(
                            sprintInfo = sprintInfo,
                            selectedDestination = sprintInfo.value?.defaultIncompleteIssueDestination
                        )
                    }
                }
        }
    }

    override fun completeBoardSprint(sprintId: Long, newSprintId: Long) {
        // Dispatched before the board is read, so the screen shows progress at once.
        completeSprintEvents.dispatch(CompleteSprintViewModel.CompleteSprintStatus.Loading)
        // The repository call below is not stored, so onCleared does not cancel it.
        state.requireValue().displayBoard?.let { board ->
            val selectedFilter = board.selectedFilters
            val boardId = board.unfilteredBoard.id
            boardRepository.completeSprint(
                boardId = boardId,
                moduleKey = board.unfilteredBoard.moduleKey,
                sprintId = sprintId,
                incompleteIssuesDestination = newSprintId,
                selectedFilters = selectedFilter.copy(
                    sprintIds = selectedFilter.sprintIds.filter { id -> id != sprintId }.toSortedSet()
                )
            ).subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ nextBoard ->
                    completeSprintEvents.dispatch(CompleteSprintViewModel.CompleteSprintStatus.Finished)
                    // The board is replaced only if id and module key still match, so a board
                    // opened while the request ran is not overwritten.
                    state.update { previousBoardState ->
                        if (previousBoardState.displayBoard?.unfilteredBoard?.id == nextBoard.unfilteredBoard.id &&
                            previousBoardState.displayBoard?.unfilteredBoard?.moduleKey == nextBoard.unfilteredBoard.moduleKey
                        ) {
                            previousBoardState.copy(displayBoard = nextBoard)
                        } else {
                            previousBoardState
                        }
                    }
                }, { throwable ->
                    val errorString =
                        with(throwable) { toErrorCollectionException().toErrorString() }
                    // Failures reach the screen only as this readable message, and the shared
                    // state is left unchanged.
                    completeSprintEvents.dispatch(
                        CompleteSprintViewModel.CompleteSprintStatus.Error(
                            errorString
                        )
                    )
                })
        }
    }

    override fun sprintSelected(sprint: SprintIdentifier) {
        // Info and destination stay as they were until the fetch below emits Loading and then
        // replaces them.
        completeSprintState.update { state -> state.copy(selectedSprint = sprint) }
        getSprintInfo(sprint)
    }

    override fun incompleteIssuesDestinationSelected(dest: SprintIdentifier) {
        // Changing the destination needs no fetch, because it is used only when the sprint is
        // completed.
        completeSprintState.update { state -> state.copy(selectedDestination = dest) }
    }

    override fun onCleared() {
        // Stops a pending info fetch so that no update arrives after the view model is cleared.
        sprintInfoSubscription.unsubscribe()
    }

    override fun resetSprintInfo() {
        // Falls back to the board's first sprint, and first() throws if there are none. A fetch
        // for that sprint then replaces the info and the destination.
        completeSprintState.update { state ->
            state.copy(
                selectedSprint = state.sprints.first().toSprintIdentifier(),
                selectedDestination = state.sprintInfo.value?.defaultIncompleteIssueDestination
            )
        }
        completeSprintState.value?.let { getSprintInfo(it.selectedSprint) }
    }
}
