/*
 * Acts as the drop target for one board column. It gives the drag framework the column's window
 * position, scale, size and priority, fits a drop-target overlay to the visible cards, and dims
 * the cards while the column is disabled. Setting state calls onStateChanged, which re-applies
 * card alpha and shows the overlay only for Visible. The listeners registered in init keep alpha
 * correct as RecyclerView children and the root view attach and detach. updateBounds is called
 * separately to fit the overlay's margins to the items currently on screen.
 */
package com.atlassian.android.jira.core.features.board.draganddrop

import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnBinding
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnTargetController.Delegate
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnTargetController.Delegate.State.Disabled
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnTargetController.Delegate.State.Invisible
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnTargetController.Delegate.State.Visible
import com.atlassian.android.jira.core.features.board.draganddrop.framework.TargetCoordinateHelper.Target
import com.atlassian.android.jira.core.features.board.draganddrop.framework.ViewPriorityHelper
import kotlin.properties.Delegates

internal class ColumnDropTarget(
    private val binding: ViewColumnBinding
) : Target, OnChildAttachStateChangeListener, OnAttachStateChangeListener {
    private val columnRv = binding.columnRv
    private val dropTarget = binding.dropTarget
    /**
     * Throws if the RecyclerView's layout manager is not a LinearLayoutManager; because it is
     * lazy, the failure appears at the first position query rather than at construction.
     */
    private val layoutManager by lazy { columnRv.layoutManager as? LinearLayoutManager ?: requireNotNull(null) }
    private val footer = binding.footer
    private val itemVerticalInset = binding.root.resources.getDimensionPixelOffset(R.dimen.board_issue_vertical_inset)
    private val priorityHelper = ViewPriorityHelper(binding.root)
    /**
     * Every locationInWindow read reuses this array, so each read overwrites the array returned by
     * the previous one.
     */
    private val locationBuffer = IntArray(2)

    /**
     * Observable so that only a real change re-applies alpha and overlay visibility; assigning the
     * current value again does nothing.
     */
    var state: Delegate.State by Delegates.observable(Invisible) { _, old, new ->
        if (new != old) onStateChanged(new)
    }

    init {
        columnRv.addOnChildAttachStateChangeListener(this)
        binding.root.addOnAttachStateChangeListener(this)
    }

    override val locationInWindow get() = updateLocationInWindow(locationBuffer)

    override val scaleX get() = binding.root.scaleX

    override val scaleY get() = binding.root.scaleY

    override val width get() = columnRv.width

    override val height: Int get() {
        return calculateHeight()
    }

    override val priority: Int get() = priorityHelper.getPriority()

    /**
     * A detached child may be recycled elsewhere, so its content is reset to full opacity instead
     * of keeping the dimmed alpha.
     */
    override fun onChildViewDetachedFromWindow(view: View) {
        updateChildAlpha(child = view, isEnabled = true)
    }

    override fun onChildViewAttachedToWindow(view: View) {
        updateChildAlpha(view)
    }

    override fun onViewDetachedFromWindow(view: View) {
        updateTargetAlpha(isEnabled = true)
    }

    override fun onViewAttachedToWindow(view: View) {
        updateTargetAlpha()
    }

    /**
     * Fits the overlay vertically to the visible items: the top margin is the first visible item's
     * top and the bottom margin is the gap below the last one.
     */
    fun updateBounds() {
        val layoutParams = dropTarget.layoutParams as? ViewGroup.MarginLayoutParams
                ?: requireNotNull(null)

        layoutParams.topMargin = calculateTopMargin()
        layoutParams.bottomMargin = calculateBottomMargin()

        dropTarget.requestLayout()
    }

    private fun calculateBottomMargin(): Int {
        val lastVisibleViewHolder = getLatVisibleViewHolder()
        // Example: with a 1000 px list, a last item ending at 600 and an inset of 8, the margin is
        // 1000 - (600 + 16) = 384. It is 0 when the footer shows, when nothing is visible, or when
        // the item runs past the list.
        return if (footer.root.isVisible || lastVisibleViewHolder == null || lastVisibleViewHolder.itemView.bottom > columnRv.height) {
            0
        } else columnRv.height - (if (lastVisibleViewHolder.itemViewType != -2) {
            lastVisibleViewHolder.itemView.bottom + itemVerticalInset * 2
        } else lastVisibleViewHolder.itemView.bottom)
    }

    /**
     * calculates height of the column down to the last visible item, or including the footer when it is shown
     */
    private fun calculateHeight(): Int {
        if (footer.root.visibility == View.VISIBLE) return columnRv.height + footer.root.height

        val viewHolder = layoutManager.findLastVisibleItemPosition().takeUnless { it == RecyclerView.NO_POSITION }
                ?.let { columnRv.findViewHolderForAdapterPosition(it) } ?: return columnRv.height

        return when {
            viewHolder.itemView.bottom > columnRv.height -> columnRv.height
            // Here the doubled inset is added for every view type except -2.
            viewHolder.itemViewType == -2 -> viewHolder.itemView.bottom
            else -> viewHolder.itemView.bottom + itemVerticalInset * 2
        }
    }

    private fun updateLocationInWindow(out: IntArray): IntArray {
        columnRv.getLocationInWindow(out)
        // Starts from the list's window position and moves y down by the first visible item's top
        // when that item starts below the list's top edge, so the target begins at the first card.
        val itemView = layoutManager.findFirstVisibleItemPosition().takeUnless { it == RecyclerView.NO_POSITION }
                ?.let(columnRv::findViewHolderForAdapterPosition)?.itemView
            ?: return out

        if (itemView.top > 0) out[1] += itemView.top
        return out
    }

    @VisibleForTesting
    internal fun onStateChanged(target: Delegate.State) {
        updateTargetAlpha()

        dropTarget.visibility = if (target == Visible) View.VISIBLE else View.GONE
    }

    private fun updateTargetAlpha(isEnabled: Boolean = state != Disabled) {
        columnRv.children.forEach { updateChildAlpha(it, isEnabled) }
        updateChildAlpha(footer.root, isEnabled)
    }

    /**
     * Only the children of the given view change alpha; the view itself is left as it is, and a
     * view that is not a ViewGroup is ignored.
     */
    private fun updateChildAlpha(child: View, isEnabled: Boolean = state != Disabled) {
        (child as? ViewGroup)?.children?.forEach {
            it.alpha = if (isEnabled) ALPHA_ENABLED else ALPHA_DISABLED
        }
    }

    private fun calculateTopMargin(): Int {
        return layoutManager.findFirstVisibleItemPosition()
            .takeUnless { it == RecyclerView.NO_POSITION }
            ?.let(columnRv::findViewHolderForAdapterPosition)
            ?.itemView
            ?.top ?: 0
    }

    private fun getLatVisibleViewHolder(): RecyclerView.ViewHolder? {
        val last = layoutManager.findLastVisibleItemPosition()
            .takeUnless { it == RecyclerView.NO_POSITION }
            ?.let(columnRv::findViewHolderForAdapterPosition) ?: return null

        // If the last visible holder is not the final adapter item, the next holder is returned
        // instead when it exists and its top lies inside the list height.
        if (last.adapterPosition == layoutManager.itemCount - 1) {
            return last
        }

        val next = columnRv.findViewHolderForAdapterPosition(last.adapterPosition + 1) ?: return last

        return if (next.itemView.top < columnRv.height) next else last
    }
}
