/*
 * Drives the add-column form on a board screen. Name edits update CreateColumnState, and a submit
 * runs the CreateColumn use case on the IO scheduler for the board in the shared board State. The
 * result is delivered on the main scheduler. On success, a matching board's State is replaced, the
 * board scrolls to the new column, ColumnCreated is emitted and the form resets. On failure the
 * form keeps its name, shows an error and leaves loading. Analytics events are sent at submit,
 * cancel, success, error and screen display.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation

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
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.internal.util.rx.safeUnsubscribe
import com.atlassian.android.jira.core.features.board.columnmanagement.create.domain.CreateColumn
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModelInterface
import com.atlassian.android.jira.core.features.board.presentation.toAnalyticFormat

import javax.inject.Inject
import rx.Scheduler
import rx.Subscription

class CreateColumnViewModel @Inject constructor(
    private val state: MutableLiveData<State>,
    private val createColumn: CreateColumn,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val tracker: BoardTracker,
    val boardEvents: EventLiveData<BoardViewModelInterface.Event>
) : CreateColumnViewModelInterface {

    /**
     * Holds the in-flight create request so it can be released when it finishes, fails or the view
     * model is cleared.
     */
    private var createColumnSubscription: Subscription? = null

    override val createColumnState = MutableLiveData<CreateColumnState>()
    override val createColumnEvents = createEvent<CreateColumnViewModelInterface.Event>()

    /**
     * Seeds the form at once, so requireValue calls on createColumnState never find it empty.
     */
    init {
        resetState()
    }

    override fun createColumn() {
        val createColumnState = createColumnState.requireValue()

        // Blank names and repeated taps while a request is running are ignored, so at most one
        // create request runs at a time.
        if (createColumnState.isColumnNameValid() && !createColumnState.isLoading) {
            this.createColumnState.value = this.createColumnState.requireValue().copy(isLoading = true)

            tracker.trackEvent("board.column.add.submitted")

            // Without board info there is nothing to create against, so the call goes straight to
            // the error path and loading is turned off again.
            val boardInfo = state.value?.boardInfo
            if (boardInfo != null) {
                createColumnSubscription = createColumn.execute(boardInfo, createColumnState.columnName)
                    .observeOn(mainScheduler)
                    .subscribeOn(ioScheduler)
                    .subscribe(this::onColumnCreated, this::onCreateColumnError)
            } else {
                onCreateColumnError(IllegalStateException("board description not available"))
            }
        }
    }

    override fun onCancel() {
        tracker.trackEvent("board.column.add.cancelled")
    }

    override fun columnNameChanged(name: String) {
        // Editing the name clears any earlier error, while the loading flag is kept.
        createColumnState.value = createColumnState.requireValue().copy(columnName = name, hasError = false)
    }

    override fun trackScreen() {
        tracker.trackScreen(AnalyticsScreenTypes.AddColumnModal)
    }

    /**
     * Cancels any pending request, whose result would then be dropped, and returns the form to
     * empty for the next use.
     */
    fun onCleared() {
        createColumnSubscription.safeUnsubscribe()
        resetState()
    }

    private fun onColumnCreated(displayBoard: DisplayBoard) {
        trackColumnCreated(displayBoard.unfilteredBoard)

        val currentState = state.value
        // Only update the board state if the column was created on the board currently shown
        // (same board id and same module key).
        if (currentState?.displayBoard?.unfilteredBoard?.id == displayBoard.unfilteredBoard.id &&
            currentState.displayBoard.unfilteredBoard.moduleKey == displayBoard.unfilteredBoard.moduleKey
        ) {
            // The new column is taken to be the last one, so with four columns the board moves to
            // index 3.
            boardEvents.dispatch(BoardViewModelInterface.Event.MoveToColumn(displayBoard.unfilteredBoard.columns.lastIndex))
            state.value = currentState.copy(displayBoard = displayBoard)
        }

        // Runs after the State update and before ColumnCreated, so listeners see the new board
        // first.
        createColumnSubscription.safeUnsubscribe()

        createColumnEvents.dispatch(CreateColumnViewModelInterface.Event.ColumnCreated)

        resetState()
    }

    private fun onCreateColumnError(error: Throwable) {
        tracker.trackEvent("board.column.add.error")
        tracker.trackOperationalEvent(
            AnalyticsScreenTypes.Board,
            AnalyticAction.Added(AnalyticSubject.COLUMN, analyticErrorType(error))
        )

        // The typed name is kept so the user can retry, and isLoading false lets createColumn be
        // called again.
        createColumnState.value = createColumnState.requireValue().copy(hasError = true, isLoading = false)

        createColumnSubscription.safeUnsubscribe()
    }

    private fun trackColumnCreated(board: Board) {
        tracker.trackEvent("board.column.add.success")

        // Only the first project in the board's map is used; with no projects the container id
        // becomes the string "null".
        val boardProject = board.projects.values.firstOrNull()

        tracker.trackEvent(
            AnalyticsScreenTypes.AddColumnModal,
            AnalyticAction.Updated(AnalyticSubject.BOARD),
            container = AnalyticContainer.Project(boardProject?.id.toString()),
            attributes = mapOf(
                "boardId" to board.id.toString(),
                "boardType" to board.type.toAnalyticFormat()
            ),
            updatedItems = listOf(
                UpdatedItem(
                    name = UpdatedItem.Name.COLUMN_ADD,
                    newValId = board.columns.last().id.toString()
                )
            )
        )

        tracker.trackEvent(
            screen = AnalyticsScreenTypes.Board,
            action = AnalyticAction.Added(AnalyticSubject.COLUMN)
        )
    }

    private fun resetState() {
        // Empty name, no error and not loading, which createColumn treats as invalid until a name
        // is typed.
        createColumnState.value = CreateColumnState("", false, false)
    }
}
