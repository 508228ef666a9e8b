/*
 * Turns drag events and the column's drag-and-drop role into state changes on a Delegate. Every
 * event first recomputes the visual state from dragAndDropState and from whether the event is
 * hovering. A drag start refreshes bounds, and entering or leaving the target triggers haptic
 * feedback. A drop is accepted only while the column is a transition target.
 */
package com.atlassian.android.jira.core.features.board.draganddrop

import android.view.DragEvent.ACTION_DRAG_ENTERED
import android.view.DragEvent.ACTION_DRAG_EXITED
import android.view.DragEvent.ACTION_DRAG_STARTED
import android.view.DragEvent.ACTION_DROP
import androidx.annotation.VisibleForTesting
import com.atlassian.android.jira.core.features.board.draganddrop.framework.OnDragEvent
import com.atlassian.android.jira.core.features.board.presentation.RowModel
import kotlin.properties.Delegates

class ColumnTargetController(
    @get:VisibleForTesting
    internal val delegate: Delegate
) {

    /**
     * Any assignment pushes a non-hovering state to the delegate, so a TransitionTarget column
     * stays hidden until a hovering event arrives.
     */
    @VisibleForTesting
    var dragAndDropState by Delegates.observable<ColumnDndState>(ColumnDndState.Inactive) { _, _, new -> delegate.setState(toColumnTargetState(new, false)) }

    fun onDragEvent(event: OnDragEvent): Boolean {
        delegate.setState(toColumnTargetState(dragAndDropState, event.isHovering()))

        when (event.action) {
            ACTION_DRAG_STARTED -> delegate.updateBounds()
            ACTION_DROP -> return onDrop(event)
            ACTION_DRAG_ENTERED,
            ACTION_DRAG_EXITED -> delegate.performHapticFeedback()
        }

        return true
    }

    private fun onDrop(event: OnDragEvent): Boolean {
        // On acceptance the dragged issue is inserted at index endInclusive of its original
        // section's range. The shared local state then records this column and the acceptance.
        if (dragAndDropState != ColumnDndState.TransitionTarget) return false

        // Throws if the drag's local state is not a DragLocalState.
        val state = event.localState as? DragLocalState ?: requireNotNull(null)
        val currentRowModels = delegate.currentRows
        val fromSectionRange = getSectionFor(currentRowModels, state.fromSection)

        delegate.updateRows(
            currentRowModels.subList(0, fromSectionRange.endInclusive)
                        + state.issueModel
                        + currentRowModels.subList(fromSectionRange.endInclusive, currentRowModels.size)
        )

        state.toColumn = delegate.columnIndex
        state.isAccepted = true

        return true
    }

    interface Delegate {
        val columnIndex: Int
        val currentRows: List<RowModel>

        fun updateBounds()
        fun performHapticFeedback()
        fun setState(state: State)
        fun updateRows(rows: List<RowModel>)

        enum class State { Invisible, Disabled, Visible }
    }
}
