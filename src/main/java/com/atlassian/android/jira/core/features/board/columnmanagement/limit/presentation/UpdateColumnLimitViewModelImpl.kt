/*
 * Edits a column's min/max limits against a shared board State held in LiveData. A click looks up
 * the column's current limits and emits an event that opens the editor. Confirming applies the new
 * limits to the State straight away, then sends them through UpdateColumnLimit. On success the
 * returned reducer is applied to the then-current State. On failure an error event is emitted and
 * the board is reloaded to replace the optimistic values. Every subscription goes into one
 * CompositeSubscription, which onCleared releases.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation

import androidx.lifecycle.MutableLiveData
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.features.board.columnmanagement.limit.domain.UpdateColumnLimit
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.domain.LoadBoard
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.board.domain.unfilteredBoard
import com.atlassian.android.jira.core.features.board.domain.updateOptional
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import javax.inject.Inject
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

class UpdateColumnLimitViewModelImpl @Inject constructor(
    private val state: MutableLiveData<State>,
    private val updateColumnLimit: UpdateColumnLimit,
    private val loadBoard: LoadBoard,
    private val tracker: BoardTracker,
    @Main private val mainScheduler: Scheduler,
    @Io private val ioScheduler: Scheduler
) : UpdateColumnLimitViewModel {

    override val openUpdateColumnLimitEvent = createEvent<UpdateColumnLimitViewModel.OpenUpdateColumnLimitEvent>()
    override val updateColumnLimitError = createEvent<UpdateColumnLimitViewModel.UpdateColumnLimitError>()

    /**
     * Holds both the update and the reload subscriptions so that onCleared can stop them together.
     */
    private var subscriptions = CompositeSubscription()

    override fun onUpdateColumnLimitClicked(columnId: Long) {
        tracker.trackEvent("board.column.updatelimit.clicked")

        // requireValue is used here, while updateColumnLimitConfirmed tolerates a null State. No
        // event is sent when there is no display board, no column with this id, or the column's id
        // is null.
        state.requireValue().displayBoard?.unfilteredBoard
            ?.columns
            ?.firstOrNull { column -> column.id == columnId }
            ?.let { column ->
                column.id?.let { id ->
                    openUpdateColumnLimitEvent.dispatch(UpdateColumnLimitViewModel.OpenUpdateColumnLimitEvent(id, column.minLimit, column.maxLimit))
                }
            }
    }

    override fun onUpdateColumnCanceled() {
        tracker.trackEvent("board.column.updatelimit.cancelled")
    }

    override fun updateColumnLimitConfirmed(columnId: Long, minLimit: Int?, maxLimit: Int?) {
        val swimlaneState = state.value
        val unfilteredBoard = swimlaneState?.displayBoard?.unfilteredBoard

        // An unchanged submission is tracked as a cancel rather than sent. For example, a column
        // with limits 2/5 confirmed as 2/5 returns here, while 2/null goes on.
        if (swimlaneState == null || unfilteredBoard == null || !isColumnWasChanged(columnId, minLimit, maxLimit, unfilteredBoard)) {
            onUpdateColumnCanceled()
            return
        }
        tracker.trackEvent("board.column.updatelimit.submitted")

        // The State is updated before the request starts, so the board shows the new limits
        // without waiting for the network.
        updateColumnLimitOptimistically(swimlaneState, columnId, minLimit, maxLimit)

        // The result is observed on the main scheduler because the handlers write to the LiveData
        // through its value property.
        subscriptions += updateColumnLimit.execute(unfilteredBoard.id, unfilteredBoard.moduleKey, columnId, maxLimit, minLimit)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                this::onColumnLimitUpdated
            ) { onUpdateColumnLimitFailed(it, columnId, minLimit = minLimit, maxLimit = maxLimit) }
    }

    private fun isColumnWasChanged(columnId: Long,
                                   minLimit: Int?,
                                   maxLimit: Int?,
                                   unfilteredBoard: Board) = unfilteredBoard
        .columns
        .firstOrNull { it.id == columnId }
        ?.let { it.minLimit != minLimit || it.maxLimit != maxLimit } ?: false

    /**
     * The result is a reducer rather than a finished State. It is applied to the current value, so
     * changes made after the request started, including the optimistic edit, are kept.
     */
    private fun onColumnLimitUpdated(updateState: (State) -> State) {
        tracker.trackEvent("board.column.updatelimit.success")
        tracker.trackEvent(AnalyticsScreenTypes.Board, AnalyticAction.Updated(AnalyticSubject.COLUMN_LIMIT))
        // Replaces the State with whatever the reducer returns for the value held at that moment.
        state.value = updateState(state.requireValue())
    }

    private fun onUpdateColumnLimitFailed(error: Throwable,
                                          columnId: Long,
                                          minLimit: Int?,
                                          maxLimit: Int?) {
        tracker.trackEvent("board.column.updatelimit.error")
        tracker.trackOperationalEvent(
            AnalyticsScreenTypes.Board,
            AnalyticAction.Updated(AnalyticSubject.COLUMN_LIMIT, error.analyticErrorType())
        )

        // Dispatching the error before the reload lets the screen react while the board still
        // shows the optimistic values.
        updateColumnLimitError.dispatch(UpdateColumnLimitViewModel.UpdateColumnLimitError(error, columnId, minLimit, maxLimit))
        // Reloading is what undoes the optimistic edit, because no local rollback of the changed
        // column is made.
        reloadBoardAfterFail()
    }

    private fun reloadBoardAfterFail() {
        subscriptions += state.requireValue().boardInfo
            .let {
                // The boardInfo is taken from the State at failure time and passed with true. The
                // reducer it emits is then applied to the latest State.
                loadBoard.execute(it, true)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribeWithNoErrorHandling {
                        state.value = it(state.requireValue())
                    }
            }
    }

    private fun updateColumnLimitOptimistically(currentState: State, columnId: Long, minLimit: Int?, maxLimit: Int?) {
        // Only columns whose id equals columnId get the new limits, and every other column is kept
        // as it is. When the path to the unfiltered board is absent, the result depends on
        // updateOptional.
        state.value = State.displayBoard.unfilteredBoard.updateOptional(currentState) { board ->
            board.copy(columns = board.columns.map { column -> if (column.id == columnId) column.copy(minLimit = minLimit, maxLimit = maxLimit) else column })
        }
    }

    override fun onCleared() {
        // clear unsubscribes every pending update and reload but leaves the composite usable for
        // later subscriptions.
        subscriptions.clear()
    }
}
