/*
 * Handles a one-step left or right column move on the board. It tracks the click, swaps the two
 * columns in the shared State at once, then asks ReorderColumn to persist the move on the io
 * scheduler. The success reducer is applied only if the same board is still shown and no newer
 * move has started, so overlapping moves keep the latest optimistic order. On failure it tracks
 * the error, fires reorderColumnError and reloads the board, so freshly loaded data replaces the
 * optimistic order. Every subscription goes into one CompositeSubscription, which onCleared
 * empties.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation

import androidx.lifecycle.MutableLiveData

import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.toSafeErrorString
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.internal.util.`object`.swap
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.features.board.columnmanagement.reorder.domain.ReorderColumn
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.identifier
import com.atlassian.android.jira.core.features.board.domain.LoadBoard
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.board.domain.unfilteredBoard
import com.atlassian.android.jira.core.features.board.domain.updateOptional
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModelInterface
import com.atlassian.android.jira.core.features.board.presentation.toAnalyticFormat

import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

class ReorderColumnViewModelImpl @Inject constructor(
    private val state: MutableLiveData<State>,
    private val reorderColumn: ReorderColumn,
    private val loadBoard: LoadBoard,
    private val tracker: BoardTracker,
    private val events: EventLiveData<BoardViewModelInterface.Event>,
    @Main private val mainScheduler: Scheduler,
    @Io private val ioScheduler: Scheduler
) : ReorderColumnViewModel {

    override val reorderColumnError = createEvent<ReorderColumnError>()

    private val subscriptions = CompositeSubscription()

    // Tracks simultaneous reorder calls so they don't interfere with one another
    private val reorderRequest = AtomicInteger(0)

    /**
     * Does nothing beyond tracking when the column is missing or would move past either end. For
     * example, LEFT on index 0 gives toColumnIndex -1, so no swap and no request happen.
     */
    override fun reorderColumn(columnId: Long, direction: ReorderColumnDirection) {
        trackReorderColumn(direction, columnId)

        val currentState = state.requireValue()
        val displayBoard = currentState.displayBoard
        val board = displayBoard?.unfilteredBoard

        val columns = board?.columns ?: emptyList()
        // indexOfFirst returns -1 when no column has this id, and getOrNull(-1) then yields null,
        // which the guard below rejects.
        val fromColumnIndex = columns.indexOfFirst { it.id == columnId }
        val column = columns.getOrNull(fromColumnIndex)

        val toColumnIndex = when (direction) {
            ReorderColumnDirection.LEFT -> fromColumnIndex - 1
            ReorderColumnDirection.RIGHT -> fromColumnIndex + 1
        }
        // The repository expects positions numbered from 1. Moving index 2 to the right gives
        // toColumnIndex 3 and position 4.
        val columnPosition = toColumnIndex + 1

        // make sure all required objects and valid indices are available
        if (board != null && column != null && fromColumnIndex in columns.indices && toColumnIndex in columns.indices) {
            // Changes the State before the network call, so the move shows immediately.
            reorderOptimistically(currentState, fromColumnIndex, toColumnIndex)

            val currentRequest = reorderRequest.incrementAndGet()

            // Work runs on the io scheduler, and results arrive on the main scheduler, where
            // LiveData.value may be set.
            subscriptions += reorderColumn.execute(board.id, board.moduleKey, columnId, columnPosition)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { updateState ->
                        val newBoard = state.value?.displayBoard?.unfilteredBoard
                        // Reads the board from the State at delivery time, because the shown board
                        // may have changed since the request.
                        val isSameBoard = (newBoard != null && newBoard.identifier == board.identifier)
                        // Suppose moves 1 and 2 overlap. Move 1's result arrives with
                        // currentRequest 1 while the counter is already 2, so that result is
                        // discarded.
                        val applyState = isSameBoard && currentRequest == reorderRequest.get()
                        // Success analytics are recorded even when the result is not applied.
                        reorderColumnSuccess(updateState, applyState, board)
                    },
                    {
                        reorderColumnFailed(it)
                    }
                )
        }
    }

    override fun onCleared() {
        // clear unsubscribes pending reorder and reload calls, so their callbacks no longer write
        // to the State, and the composite stays usable.
        subscriptions.clear()
    }

    private fun reorderOptimistically(currentState: State, fromColumnIndex: Int, toColumnIndex: Int) {
        // Sends MoveToColumn with the destination index before the State is changed.
        events.dispatch(BoardViewModelInterface.Event.MoveToColumn(toColumnIndex))
        state.value = State.displayBoard.unfilteredBoard.updateOptional(
            currentState
        ) {
            // The two indices differ by exactly one, so swapping them moves the column one step.
            it.copy(columns = it.columns.swap(fromColumnIndex, toColumnIndex))
        }
    }

    /**
     * When applyState is false, only analytics run and the optimistic State is left as it is.
     */
    private fun reorderColumnSuccess(updateState: (State) -> State, applyState: Boolean, board: Board) {
        trackReorderColumnSuccess(board)
        if (applyState) {
            // The reducer only replaces displayBoard, so other State changes made since the
            // request are kept.
            state.value = updateState(state.requireValue())
        }
    }

    private fun reorderColumnFailed(throwable: Throwable) {
        trackReorderColumnFailed(throwable)
        reorderColumnError.dispatch(ReorderColumnError)
        reloadBoard()
    }

    /**
     * An event with no payload; the same instance is dispatched for every failure.
     */
    object ReorderColumnError

    private fun reloadBoard() {
        // Uses the boardInfo from the State at failure time, not from the original request.
        val loadBoardObservable = loadBoard.execute(state.requireValue().boardInfo, true)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)

        subscriptions += loadBoardObservable.subscribeWithNoErrorHandling { updateState ->
            state.value = updateState(state.requireValue())
        }
    }

    /**
     * Sends two events per click: a named event chosen by direction, and a UI click event carrying
     * the column id and the button's subject id.
     */
    private fun trackReorderColumn(direction: ReorderColumnDirection, columnId: Long) {
        tracker.trackEvent(
            when (direction) {
                ReorderColumnDirection.LEFT -> "board.column.move.left.submitted"
                ReorderColumnDirection.RIGHT -> "board.column.move.right.submitted"
            }
        )

        tracker.trackUIEvent(
            AnalyticsScreenTypes.Board,
            AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            attributes = mapOf("columnId" to "$columnId"),
            subjectId = when (direction) {
                ReorderColumnDirection.LEFT -> REORDER_COLUMN_LEFT_BUTTON
                ReorderColumnDirection.RIGHT -> REORDER_COLUMN_RIGHT_BUTTON
            }
        )
    }

    /**
     * Sends three events. The project container uses the first entry of board.projects and becomes
     * the text "null" when there is none.
     */
    private fun trackReorderColumnSuccess(board: Board) {
        tracker.trackEvent("board.column.move.success")

        tracker.trackEvent(
            screen = AnalyticsScreenTypes.Board,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            container = AnalyticContainer.Project(board.projects.values.firstOrNull()?.id.toString()),
            attributes = mapOf(
                "boardId" to "${board.id}",
                "boardType" to board.type.toAnalyticFormat()
            ),
            updatedItems = listOf(UpdatedItem(UpdatedItem.Name.COLUMN_POSITION))
        )

        tracker.trackEvent(AnalyticsScreenTypes.Board, AnalyticAction.Reordered(AnalyticSubject.COLUMN))
    }

    /**
     * Both the named event and the operational event derive their error details from the same
     * throwable.
     */
    private fun trackReorderColumnFailed(throwable: Throwable) {
        tracker.trackEvent(
            "board.column.move.error",
            mapOf("error_code" to throwable.toSafeErrorString())
        )

        tracker.trackOperationalEvent(
            AnalyticsScreenTypes.Board,
            AnalyticAction.Reordered(
                AnalyticSubject.COLUMN,
                throwable.analyticErrorType()
            )
        )
    }
}
