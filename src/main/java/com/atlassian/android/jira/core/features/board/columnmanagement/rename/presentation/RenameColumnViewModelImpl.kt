/*
 * Handles renaming a board column. It opens a rename dialog with the column's current name and the
 * names of the other columns. On confirm, it writes the new name into the shared board state
 * before the server call returns. It then either applies the server's state update or reports the
 * error and reloads the board. State lives in an injected MutableLiveData that other board code
 * also uses, and network work runs on the IO scheduler while every state write happens on the main
 * scheduler.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation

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
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.domain.RenameColumn
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.domain.LoadBoard
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.board.domain.unfilteredBoard
import com.atlassian.android.jira.core.features.board.domain.updateOptional
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import javax.inject.Inject
import rx.Scheduler
import rx.subscriptions.CompositeSubscription
import java.util.Locale

class RenameColumnViewModelImpl @Inject constructor(
    private val state: MutableLiveData<State>,
    private val renameColumn: RenameColumn,
    private val loadBoard: LoadBoard,
    private val tracker: BoardTracker,
    @Main private val mainScheduler: Scheduler,
    @Io private val ioScheduler: Scheduler
) : RenameColumnViewModel {

    override val renameColumnEvent: EventLiveData<RenameColumnViewModel.OpenRenameColumnEvent> = createEvent()

    override val renameColumnError: EventLiveData<RenameColumnViewModel.RenameColumnError> = createEvent()

    /**
     * Holds the rename and reload requests so onCleared can unsubscribe them; clearing leaves the
     * composite usable for later requests.
     */
    private var subscriptions = CompositeSubscription()

    override fun onRenameClicked(columnId: Long) {

        tracker.trackEvent("board.column.rename.clicked")

        // Nothing is dispatched if the board has no display board or no column has this id.
        val column = state.requireValue().displayBoard
            ?.unfilteredBoard
            ?.columns
            ?.firstOrNull { it.id == columnId }
        val id = column?.id
        val boardColumns = state.requireValue().displayBoard
            ?.unfilteredBoard
            ?.columns

        if (boardColumns != null && id != null && column != null) {
            // For columns "To Do", "Doing", "Done" with "Doing" selected, this gives ["To Do",
            // "Done"].
            val columnNamesWithoutSelected = boardColumns
                .filterNot { it.id == columnId }
                .map { it.name }

            renameColumnEvent.dispatch(
                RenameColumnViewModel.OpenRenameColumnEvent(
                    columnId = id,
                    columnName = column.name,
                    otherColumnNames = columnNamesWithoutSelected
                )
            )
        }
    }

    override fun renameConfirmed(columnId: Long, newName: String) {
        val currentState = state.value
        val board = currentState?.displayBoard?.unfilteredBoard
        // A missing board or an unchanged name is handled as a cancel, so only the cancellation
        // event is tracked and no request is made.
        if (board == null || !isNameWasChanged(
                columnId = columnId,
                newName = newName,
                unfilteredBoard = board
            )
        ) {
            onRenameCanceled()
            return
        }

        // The new name must not clash with an existing column name
        require(board.columns.none { it.name == newName })

        tracker.trackEvent("board.column.rename.submitted")
        // Optimistically rename column
        renameOptimistically(
            currentState = currentState,
            columnId = columnId,
            name = newName
        )

        // On success the use case emits a function from State to State, which onColumnRenamed
        // applies to the latest state, not the state captured here, so updates made in the
        // meantime are kept.
        subscriptions += renameColumn
            .execute(
                boardId = board.id,
                moduleKey = board.moduleKey,
                columnId = columnId,
                name = newName
            )
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                ::onColumnRenamed,
                {
                    // The error event carries the attempted name, not the column's previous one.
                    onColumnRenameFailed(
                        error = it,
                        columnId = columnId,
                        columnName = newName
                    )
                }
            )
    }

    override fun onRenameCanceled() {
        tracker.trackEvent("board.column.rename.cancelled")
    }

    private fun isNameWasChanged(
        columnId: Long,
        newName: String,
        unfilteredBoard: Board
    ): Boolean {
        val columnName =
            unfilteredBoard.columns.firstOrNull { it.id == columnId }?.name
        // Case is ignored under English locale rules, so "Done" to "DONE" counts as unchanged. If
        // no column has the id, columnName is null and any name counts as changed.
        return newName.lowercase(Locale.ENGLISH) != columnName?.lowercase(Locale.ENGLISH)
    }

    private fun renameOptimistically(
        currentState: State?,
        columnId: Long,
        name: String
    ) {
        // Only the matching column's name changes in a copy of the state. The caller has already
        // found a board in currentState, so requireNotNull does not fail on that path.
        state.value = State.displayBoard.unfilteredBoard.updateOptional(requireNotNull(currentState)) {
            it.copy(columns = it.columns.map {
                if (it.id == columnId) {
                    it.copy(name = name)
                } else {
                    it
                }
            })
        }
    }

    private fun onColumnRenamed(updateState: (State) -> State) {
        tracker.trackEvent("board.column.rename.success")
        tracker.trackEvent(
            AnalyticsScreenTypes.Board,
            AnalyticAction.Renamed(AnalyticSubject.COLUMN)
        )
        // This runs on the main scheduler, after the optimistic write, and replaces that state
        // with the server-derived one.
        state.value = updateState(state.requireValue())
    }

    private fun onColumnRenameFailed(error: Throwable, columnId: Long, columnName: String) {
        tracker.trackEvent("board.column.rename.error")
        tracker.trackOperationalEvent(
            AnalyticsScreenTypes.Board,
            AnalyticAction.Renamed(AnalyticSubject.COLUMN, error.analyticErrorType())
        )
        renameColumnError.dispatch(
            RenameColumnViewModel.RenameColumnError(
                error = error,
                columnId = columnId,
                columnName = columnName
            )
        )
        // The board is reloaded with refresh set to true so the optimistic name is replaced by
        // what the server holds.
        reloadBoard()
    }

    private fun reloadBoard() {
        // Uses the boardInfo current at failure time, and applies the emitted update to the latest
        // state in the same way as a successful rename.
        subscriptions += loadBoard
            .execute(boardInfo = state.requireValue().boardInfo, refresh = true)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeWithNoErrorHandling { updateState: (State) -> State ->
                state.value = updateState(state.requireValue())
            }
    }

    override fun onCleared() {
        // Unsubscribes any rename or reload still in flight, so their results never write to state
        // after the view model is cleared.
        subscriptions.clear()
    }
}
