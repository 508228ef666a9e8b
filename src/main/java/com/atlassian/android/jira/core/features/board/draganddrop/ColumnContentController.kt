package com.atlassian.android.jira.core.features.board.draganddrop

import android.view.DragEvent.ACTION_DRAG_ENDED
import android.view.DragEvent.ACTION_DRAG_ENTERED
import android.view.DragEvent.ACTION_DRAG_EXITED
import android.view.DragEvent.ACTION_DRAG_LOCATION
import android.view.DragEvent.ACTION_DRAG_STARTED
import android.view.DragEvent.ACTION_DROP
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.draganddrop.framework.OnDragEvent
import com.atlassian.android.jira.core.features.board.presentation.ColumnModel
import com.atlassian.android.jira.core.features.board.presentation.RowModel
import com.atlassian.android.jira.core.features.board.presentation.toRows
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank

/**
 * Same value indexOfFirst returns when nothing matches, so it marks both a missing issue and a
 * missing drop target.
 */
private const val TARGET_POSITION_UNDEFINED = -1

/**
 * Controls the content of a column recycler view.
 */
class ColumnContentController(private val delegate: Delegate) {

    /**
     * The amount of expected updates of the delegate recycler view adapter,
     * if it is last updated to zero, it is in sync with the code managed in this controller
     */
    private var pendingUpdates = 0

    private var sectionId: String? = null

    private var dragAndDropState = ColumnDndState.Inactive

    private var draggedIssueId = -1L

    /**
     * Keeps track of the current position for an item which is being dragged in a section
     */
    private var originalTargetPosition = TARGET_POSITION_UNDEFINED

    private var targetHeight = -1

    private val hasPendingUpdates: Boolean
        get() = pendingUpdates != 0

    /**
     * Verifies whether this [ColumnContentController] allows ranking of items
     */
    private val canRank: Boolean
        get() = dragAndDropState == ColumnDndState.RankTarget

    interface Delegate {

        fun onDragEvent(event: OnDragEvent)

        /**
         * Updates the rows of this column. Expects the update to be applied to the column related to this controller.
         * This controller will not override any pending updates, it will wait until the [onUpdated] callback is triggered.
         */
        fun updateRows(rows: List<RowModel>, onUpdated: () -> Unit)

        /**
         * Moves the item in the adapter that represents the drop target state.
         *
         */
        fun moveTarget(rows: List<RowModel>, moveFrom: Int, moveTo: Int)

        /**
         * The current [RowModel] list.
         */
        val currentRows: List<RowModel>

        /**
         * Returns the index of the column managed by this controller.
         */
        val columnIndex: Int

        fun findViewHolderUnder(x: Float, y: Float): RecyclerView.ViewHolder?
    }

    /**
     * Updates the current rows with the given model.
     */
    fun updateFrom(model: ColumnModel.ColumnContentModel) {
        val rows = model.toRows()
        // Read before the issue row is replaced by the drop target, so it is also the index where
        // the target will sit.
        val originPosition = rows.getIssuePosition(draggedIssueId)
        val dragState = model.columnState.dragAndDropState
        // The origin and state are stored only after the adapter applies the rows, so later reads
        // match what is shown.
        delegate.updateRows(updateWithTarget(rows, targetHeight, dragState, draggedIssueId, sectionId)) {
            originalTargetPosition = originPosition
            dragAndDropState = dragState
            // A drag heard while these rows were on their way gives their target the card's height.
            if (!hasPendingUpdates) addTargetIfNeeded(delegate.currentRows, dragState, draggedIssueId, sectionId)
        }
    }

    /**
     * Consumes drag events that happen in the related column and optionally reacts to them.
     * Forwards the event to its delegate when ranking is allowed.
     * @return returns if the event was consumed
     */
    fun onDragEvent(event: OnDragEvent): Boolean {
        // Events carrying no DragLocalState are neither forwarded nor consumed.
        val localState = event.localState as? DragLocalState ?: return false

        // Forwarded before this controller handles the event, so the delegate sees the state as it
        // was before, for example, an exit resets it.
        if (canRank) {
            delegate.onDragEvent(event)
        }

        return when (event.action) {
            ACTION_DRAG_STARTED -> onDragStart(localState)
            ACTION_DRAG_ENTERED -> onDragEntered(localState)
            ACTION_DRAG_EXITED -> onDragExit()
            ACTION_DROP -> onDragDrop(localState)
            ACTION_DRAG_ENDED -> onDragEnded(event)
            ACTION_DRAG_LOCATION -> onDragLocation(event)
            else -> false
        }
    }

    private fun onDragDrop(localState: DragLocalState): Boolean = when (dragAndDropState) {
        ColumnDndState.RankTarget -> handleRank(localState)
        else -> false
    }

    private fun handleRank(localState: DragLocalState): Boolean {
        val dropTarget = delegate.currentRows
        val targetPosition = dropTarget.targetPosition

        return when (targetPosition) {
            // Dropping with no target, or back where the issue started, is not a rank change and
            // is left unconsumed.
            TARGET_POSITION_UNDEFINED, originalTargetPosition -> false
            else -> acceptDrop(dropTarget, targetPosition, localState)
        }
    }

    private fun acceptDrop(
        dropTarget: List<RowModel>,
        targetPosition: Int,
        localState: DragLocalState
    ): Boolean {
        val section = dropTarget.getSectionFor(sectionId)
        val issueAbove = dropTarget.subList(section.first, targetPosition)
            .filterIsInstance<RowModel.IssueModel>()
            .lastOrNull()?.issue
        val issueBelow = dropTarget.subList(targetPosition, section.last)
            .filterIsInstance<RowModel.IssueModel>()
            .firstOrNull()?.issue
        // Ranks after the nearest issue above, else before the nearest issue below, else null when
        // the section holds no other issue.
        localState.rank = getRank(issueAbove, issueBelow)
        localState.toColumn = delegate.columnIndex
        localState.isAccepted = true
        // The dragged issue takes the target's index, so the row count stays the same: [A, target,
        // B] with target at 1 becomes [A, dragged, B].
        updateRows(
            dropTarget.subList(0, targetPosition)
                .plus(localState.issueModel)
                .plus(dropTarget.subList(targetPosition + 1, dropTarget.size))
        )
        return true
    }

    private fun onDragEnded(event: OnDragEvent): Boolean {
        val localState = requireNotNull(event.localState as? DragLocalState)
        // A false result means the drop was not accepted, so the issue is put back instead of only
        // removing the target.
        if (!event.result) {
            onDragAndDropCancelled(localState)
        } else {
            val rows = delegate.currentRows
                .filter { it !is RowModel.IssueDropTarget }
            updateRows(rows)
        }
        reset()
        return true
    }

    private fun onDragAndDropCancelled(localState: DragLocalState) {
        // When the issue never had a position here, only the target is removed; otherwise the row
        // at the original index is replaced by the dragged issue.
        val rows = if (originalTargetPosition == TARGET_POSITION_UNDEFINED) {
            delegate.currentRows.filter { it !is RowModel.IssueDropTarget }
        } else {
            val currentRows = delegate.currentRows
            currentRows.subList(0, originalTargetPosition)
                .plus(localState.issueModel)
                .plus(currentRows.subList(originalTargetPosition + 1, currentRows.size))
        }
        updateRows(rows)
    }

    /**
     * Handles on drag exit.
     * If there is a target dragged out of these bounds, we immediately move it back to its original position.
     *
     * @return true if that drag event was consumed by this operation
     */
    private fun onDragExit(): Boolean = when (dragAndDropState) {
        // Leaving a rank column puts the target back at its origin and clears the drag info, and
        // the event is not consumed.
        ColumnDndState.RankTarget -> {
            moveTargetToOrigin()
            reset()
            false
        }
        else -> true
    }

    /**
     * Handles on drag entered.
     * Also extracts the required information of the item that is being dragged.
     *
     */
    private fun onDragEntered(localState: DragLocalState): Boolean {
        updateFrom(localState)
        return true
    }

    /**
     * Handles on drag started. Extracts the required information of the item that is being dragged.
     */
    private fun onDragStart(localState: DragLocalState): Boolean {
        updateFrom(localState)
        return true
    }

    /**
     * Handles drag location changed
     * Updates the current position of the drop target based on the item location
     *
     * @return true if the event was consumed by this operation
     */
    private fun onDragLocation(event: OnDragEvent): Boolean = when (dragAndDropState) {
        ColumnDndState.RankTarget -> {
            val localState = requireNotNull(event.localState as? DragLocalState)
            updateFrom(localState)
            // Positions come from currentRows, so the target is moved only once every requested
            // update has been applied.
            if (!hasPendingUpdates && canRank) {
                updateTargetPosition(event)
            }
            true
        }
        else -> false
    }

    /**
     * Calculates the new position for the drop target
     */
    private fun updateTargetPosition(event: OnDragEvent) {
        // view holders of view type -4 are ignored
        val viewHolder = delegate.findViewHolderUnder(event.x, event.y)
            ?.takeIf { it.itemViewType != -4 }

        // Nothing moves when the pointer is over no usable row or no target row exists yet.
        if (viewHolder == null || !delegate.currentRows.hasTarget()) return
        val viewTypeUnderPointer = viewHolder.itemViewType

        val sectionRange = delegate.currentRows.getSectionFor(sectionId)
        val sectionFirst = sectionRange.first
        val sectionLast = sectionRange.last
        val viewAdapterPosition = viewHolder.adapterPosition
        // A pointer outside the dragged issue's section sends the target back to its origin.
        if (sectionFirst > viewAdapterPosition || viewAdapterPosition > sectionLast) {
            moveTargetToOrigin()
        } else {
            moveTarget(
                viewTypeUnderPointer,
                sectionRange.start,
                viewHolder.adapterPosition
            )
        }
    }

    private fun moveTarget(viewTypeUnderPointer: Int, sectionRangeStart: Int, viewAdapterPosition: Int) {
        // For a row at adapter position 5: -2 gives 6 (at most the last index), 0 gives 5, any
        // other type gives 4 (at least the section start).
        val newPosition = when (viewTypeUnderPointer) {
            // move after the item under the pointer
            -2 -> (viewAdapterPosition + 1)
                    .coerceAtMost(delegate.currentRows.size - 1)
            // keep the position of the item under the pointer
            0 -> viewAdapterPosition
            // move before
            else -> (viewAdapterPosition - 1)
                    .coerceAtLeast(sectionRangeStart)
        }

        val targetPosition = delegate.currentRows.targetPosition
        if (targetPosition == newPosition) return

        // The insert index applies to the list after the target is removed.
        val mutableList = delegate.currentRows.toMutableList()
        val target = mutableList.removeAt(targetPosition)
        mutableList.add(newPosition, target)

        delegate.moveTarget(mutableList, targetPosition, newPosition)
    }

    private fun moveTargetToOrigin() {
        val updatedRows = delegate.currentRows
            .filter { it !is RowModel.IssueDropTarget }

        val range = updatedRows.getSectionFor(sectionId)
        // Falls back to the section's last index when the original index lies outside the section.
        val position = originalTargetPosition.takeIf { it in range } ?: range.last
        val rows = updatedRows.subList(0, position)
            .plus(RowModel.IssueDropTarget(draggedIssueId, targetHeight))
            .plus(updatedRows.subList(position, updatedRows.size))

        updateRows(rows)
    }

    /**
     * Drag info is recorded on every call; the target is added only when no update is pending, and
     * the return tells whether that was tried.
     */
    private fun updateFrom(localState: DragLocalState): Boolean {
        sectionId = localState.fromSection
        draggedIssueId = localState.issueModel.issue.id
        targetHeight = localState.targetHeight
        return if (!hasPendingUpdates) {
            addTargetIfNeeded(delegate.currentRows, dragAndDropState, draggedIssueId, sectionId)
            true
        } else false
    }

    private fun addTargetIfNeeded(
        rows: List<RowModel>,
        dragAndDropState: ColumnDndState,
        draggedIssueId: Long,
        sectionId: String?
    ) {
        // Adds the target only once, so repeated location events create no duplicates.
        if (rows.needsTarget(dragAndDropState, draggedIssueId)) {
            val originPosition = rows.getIssuePosition(draggedIssueId)
            updateRows(updateWithTarget(rows, targetHeight, dragAndDropState, draggedIssueId, sectionId)) {
                originalTargetPosition = originPosition
            }
        } else if (rows.any { it is RowModel.IssueDropTarget && it.height != targetHeight }) {
            // A target built before this column heard the drag takes the dragged card's height.
            updateRows(rows.map { if (it is RowModel.IssueDropTarget) it.copy(height = targetHeight) else it })
        }
    }

    /**
     * Sets the row for the column
     *
     * @param rows the rows to update the list adapter with
     * @param onUpdate operations to run after the update has finished
     */
    private fun updateRows(rows: List<RowModel>, onUpdate: () -> Unit = {}) {
        // Counted before the request and decremented only after onUpdate runs, so
        // hasPendingUpdates stays true until every callback has fired.
        pendingUpdates++
        delegate.updateRows(rows) {
            onUpdate.invoke()
            pendingUpdates--
        }
    }

    /**
     * originalTargetPosition, targetHeight and dragAndDropState are kept.
     */
    private fun reset() {
        sectionId = null
        draggedIssueId = -1
    }
}

private fun List<RowModel>.needsTarget(dragAndDropState: ColumnDndState, draggedIssueId: Long) = when (dragAndDropState) {
    ColumnDndState.Inactive,
    ColumnDndState.TransitionTarget,
    ColumnDndState.Disabled -> false
    // A target is needed only while the dragged issue is still a row and no target exists yet.
    ColumnDndState.TransitionSource, ColumnDndState.RankTarget -> hasIssue(draggedIssueId) && !hasTarget()
}

private fun updateWithTarget(
    rows: List<RowModel>,
    targetHeight: Int,
    dragAndDropState: ColumnDndState,
    draggedIssueId: Long,
    sectionId: String?
) = when (dragAndDropState) {
    ColumnDndState.Inactive,
    ColumnDndState.TransitionTarget,
    ColumnDndState.Disabled -> rows
    // In a source column the issue is swapped for the target in place; rows without the issue are
    // returned as they are.
    ColumnDndState.TransitionSource -> rows.addTarget(targetHeight, draggedIssueId)
    ColumnDndState.RankTarget -> rows.addTarget(targetHeight, draggedIssueId, sectionId)
}

private fun List<RowModel>.addTarget(targetHeight: Int, issueId: Long, sectionId: String?): List<RowModel> {
    val pos = getIssuePosition(issueId)
    return if (pos == TARGET_POSITION_UNDEFINED) {
        val section = getSectionFor(sectionId)
        // An issue from elsewhere gets its target at the section's last index, ahead of the row
        // currently there.
        subList(0, section.last)
            .plus(RowModel.IssueDropTarget(issueId, targetHeight))
            .plus(subList(section.last, size))
    } else {
        replaceWithTarget(targetHeight, pos, issueId)
    }
}

private fun List<RowModel>.addTarget(targetHeight: Int, issueId: Long): List<RowModel> {
    val pos = getIssuePosition(issueId)
    return if (pos == TARGET_POSITION_UNDEFINED) this else replaceWithTarget(targetHeight, pos, issueId)
}

/**
 * Swaps the issue row for the target, keeping the row count.
 */
private fun List<RowModel>.replaceWithTarget(targetHeight: Int, pos: Int, issueId: Long) =
    subList(0, pos).plus(RowModel.IssueDropTarget(issueId, targetHeight))
        .plus(subList(pos + 1, size))

private fun List<RowModel>.hasTarget() = targetPosition != TARGET_POSITION_UNDEFINED

private fun List<RowModel>.hasIssue(issueId: Long) = getIssuePosition(issueId) != TARGET_POSITION_UNDEFINED

/**
 * Only the first row holding the issue id counts.
 */
private fun List<RowModel>.getIssuePosition(issueId: Long) = indexOfFirst { it is RowModel.IssueModel && it.issue.id == issueId }

private val List<RowModel>.targetPosition
    get() = indexOfFirst { it is RowModel.IssueDropTarget }

private fun getRank(issueAbove: BoardIssue?, issueBelow: BoardIssue?): Rank? {
    val issue = issueAbove ?: issueBelow ?: return null
    return Rank(issue.id, if (issue == issueAbove) Rank.RankPosition.AFTER else Rank.RankPosition.BEFORE)
}
