/*
 * Runs the delete-column flow for a board. checkDeleteColumn chooses which dialog state to show.
 * submitDeleteColumn removes the column from the shared board State at once, then runs the
 * deletion on the io scheduler. Its handlers, on the main scheduler, either apply the returned
 * state update or report the error and reload the board. Each step reads the shared State through
 * requireValue, and all subscriptions go into one CompositeSubscription that onCleared clears.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.delete.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import com.atlassian.android.jira.core.common.internal.util.`object`.isNotNullOrEmpty
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.features.board.columnmanagement.delete.domain.DeleteColumn
import com.atlassian.android.jira.core.features.board.domain.LoadBoard
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.board.domain.unfilteredBoard
import com.atlassian.android.jira.core.features.board.domain.updateOptional
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import javax.inject.Inject
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

class DeleteColumnViewModel @Inject constructor(
    private val state: MutableLiveData<State>,
    private val tracker: BoardTracker,
    private val deleteColumn: DeleteColumn,
    private val loadBoard: LoadBoard,
    @Main private val mainScheduler: Scheduler,
    @Io private val ioScheduler: Scheduler
) : DeleteColumnViewModelInterface {
    /**
     * Dialog state for the UI. It starts at Normal, set in init, and the success, failure, cancel
     * and dismiss paths all return it to Normal.
     */
    private val _deleteColumnState = MutableLiveData<DeleteColumnState>()
    override val deleteColumnState: LiveData<DeleteColumnState> = _deleteColumnState
    override val deleteColumnError: EventLiveData<DeleteColumnError> = createEvent()
    /**
     * Pairs the error with the id of the column whose deletion failed.
     */
    data class DeleteColumnError(val error: Throwable, val columnId: Long)

    /**
     * Holds the delete request and any reload started after a failure. clear() unsubscribes both
     * and leaves the composite usable for later requests.
     */
    private var deleteColumnSubscription = CompositeSubscription()

    init {
        _deleteColumnState.value = DeleteColumnState.Normal
    }

    /**
     * Does nothing when no board is displayed. The checks run in order, so a sole column that
     * still has issues shows ShowingColumnNotEmpty rather than ShowingLastColumnError. An unknown
     * columnId counts as empty. The checks use the unfiltered board, so issues hidden by a filter
     * still block deletion.
     */
    override fun checkDeleteColumn(columnId: Long) {
        tracker.trackEvent("board.column.delete.clicked")
        state.requireValue().displayBoard?.let { displayBoard ->
            _deleteColumnState.value = if (displayBoard.unfilteredBoard.getColumn(columnId)?.issues.isNotNullOrEmpty()) {
                tracker.trackEvent("board.column.delete.notempty")
                DeleteColumnState.ShowingColumnNotEmpty
            } else if (displayBoard.unfilteredBoard.columns.size == 1) {
                DeleteColumnState.ShowingLastColumnError
            } else {
                DeleteColumnState.ShowingConfirmation(columnId)
            }
        }
    }

    /**
     * Changes the shared state before the request is sent. The success handler later applies the
     * server's state change, and the failure handler reloads the board.
     */
    override fun submitDeleteColumn(columnId: Long) {
        val currentState = state.requireValue()
        val boardInfo = currentState.boardInfo

        tracker.trackEvent("board.column.delete.submitted")

        // Remove the column from the board right away, before the server confirms the deletion
        state.value = State.displayBoard.unfilteredBoard.updateOptional(currentState) { board ->
            board.copy(columns = board.columns.filterNot { it.id == columnId })
        }

        // Both outcomes arrive on the main scheduler, where LiveData values may be set directly.
        deleteColumnSubscription += deleteColumn.execute(boardInfo, columnId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ onColumnDeleted(it) }, { onColumnDeleteFailed(it, columnId) })
    }

    /**
     * Closes the dialog without deleting anything.
     */
    override fun cancelDeleteColumn() {
        tracker.trackEvent("board.column.delete.cancelled")
        _deleteColumnState.value = DeleteColumnState.Normal
    }

    override fun dismissDeleteColumnError() {
        _deleteColumnState.value = DeleteColumnState.Normal
    }

    fun onCleared() {
        deleteColumnSubscription.clear()
    }

    /**
     * Applies the transform to the state current at delivery, not the one captured in
     * submitDeleteColumn, so changes made in the meantime are kept.
     */
    private fun onColumnDeleted(updateState: State.() -> State) {
        tracker.trackEvent("board.column.delete.success")
        tracker.trackEvent(AnalyticsScreenTypes.Board, AnalyticAction.Deleted(AnalyticSubject.COLUMN))
        _deleteColumnState.value = DeleteColumnState.Normal
        state.value = updateState(state.requireValue())
    }

    /**
     * Sends the error as a one-shot event and resets the dialog before the reload starts.
     */
    private fun onColumnDeleteFailed(error: Throwable, columnId: Long) {
        tracker.trackEvent("board.column.delete.error")
        tracker.trackOperationalEvent(AnalyticsScreenTypes.Board, AnalyticAction.Deleted(AnalyticSubject.COLUMN, error.analyticErrorType()))
        deleteColumnError.dispatch(DeleteColumnError(error, columnId))
        _deleteColumnState.value = DeleteColumnState.Normal

        // Reload the board to restore the column that was removed optimistically
        deleteColumnSubscription += loadBoard.execute(state.requireValue().boardInfo, true)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeWithNoErrorHandling { updateState ->
                state.value = updateState(state.requireValue())
            }
    }
}
