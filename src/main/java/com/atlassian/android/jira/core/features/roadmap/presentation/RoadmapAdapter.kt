/*
 * Shows roadmap line items in a RecyclerView, using ListAdapter diffing, and supports
 * drag-to-reorder through the ItemTouchHelperAdapter callbacks. Each item's viewType picks its
 * holder: 0 gives a RoadmapIssueItemView row and 1 gives an inflated created-issue row.
 * selectedIssue and lineHeight are observable properties. A new selection refreshes only the old
 * and new issue rows, while a new height rebinds every row. During a drag, onItemMove submits a
 * reordered list on each step, and onItemDropped then reports the final position to dragListener
 * before calling onFinished.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.common.internal.presentation.drag.ItemTouchHelperAdapter
import com.atlassian.android.jira.core.common.internal.presentation.drag.ItemTouchHelperViewHolder
import com.atlassian.android.jira.core.common.internal.presentation.drag.OnStartDragListener
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.common.internal.util.`object`.insert
import com.atlassian.android.jira.core.features.roadmap.R
import com.atlassian.android.jira.core.features.roadmap.presentation.RoadmapAdapter.RoadmapItemViewHolder.RoadmapIssueItemViewHolder
import com.atlassian.android.jira.core.features.roadmap.presentation.RoadmapLineItem.IssueLineItem
import kotlin.properties.Delegates

/**
 * onEpicClicked receives an issue key and is handed to each bound issue view.
 */
class RoadmapAdapter(
    private val onEpicClicked: (issueKey: String) -> Unit
) : ListAdapter<RoadmapLineItem, RoadmapAdapter.RoadmapItemViewHolder>(
    wrapDiffUtilItemCallback(RoadmapLineItemDiff)
), ItemTouchHelperAdapter {

    var dragListener: RoadmapDragListener? = null
    /**
     * Holds an issue id, not a position. Setting the same id again is ignored. Setting null
     * refreshes only the previously selected row, because findItemPosition returns -1 for null.
     */
    var selectedIssue: String? by Delegates.observable(null) { _, oldIssue, newIssue ->
        if (oldIssue != newIssue) {
            notifyItemChanged(oldIssue)
            notifyItemChanged(newIssue)
        }
    }

    /**
     * Applied to every bound row's layout height and starts as WRAP_CONTENT.
     */
    var lineHeight: Int by Delegates.observable(LayoutParams.WRAP_CONTENT) { _, oldHeight, newHeight ->
        if (oldHeight != newHeight) notifyDataSetChanged()
    }

    /**
     * Type 0 builds its view in code and type 1 inflates a layout; any other type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoadmapItemViewHolder = when (viewType) {
        0 -> {
            val roadmapIssueItemView = RoadmapIssueItemView(parent.context)
            RoadmapItemViewHolder.RoadmapIssueItemViewHolder(roadmapIssueItemView)
        }
        1 -> {
            val layoutInflater = parent.layoutInflater
            val view = layoutInflater.inflate(R.layout.view_roadmap_issue_created_item, parent, false)
            RoadmapItemViewHolder.RoadmapCreatedIssueItemViewHolder(view)
        }
        else -> throw IllegalArgumentException("unsupported item view type: $viewType")
    }

    override fun onBindViewHolder(holder: RoadmapItemViewHolder, position: Int) {
        val item = getItem(position)
        // Only issue items in issue holders get data, click and drag handlers and the selected
        // state; created-issue rows get only the height.
        if (item is IssueLineItem && holder is RoadmapIssueItemViewHolder) {
            holder.bind(item, onEpicClicked, dragListener)
            holder.itemView.isSelected = item.id == selectedIssue
        }
        // A view that has no layout params yet keeps its size.
        holder.itemView.layoutParams?.height = lineHeight
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    /**
     * Runs on each drag step and replaces the whole list, so the diff animates the move.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) = submitList(currentList.insert(fromPosition, toPosition))

    override fun onItemDismiss(viewHolder: RecyclerView.ViewHolder) {
        // NO OP
    }

    override fun onItemDropped(fromPosition: Int, toPosition: Int) {
        // only trigger the drag for items which have actually been dragged
        if (fromPosition != toPosition) {
            // After the moves, toPosition holds the dragged item; a non-issue item at that
            // position is not reported.
            getItem(toPosition).takeIf { it is IssueLineItem }?.let {
                dragListener?.onStopDrag(it as IssueLineItem, toPosition)
            } ?: Unit
        }
        // Runs even when the item was dropped back where it started.
        dragListener?.onFinished()
    }

    /**
     * Ids not in the current list, and null, cause no refresh.
     */
    private fun notifyItemChanged(id: String?) {
        findItemPosition(id).takeIf { it != -1 }?.let { notifyItemChanged(it) }
    }

    /**
     * Scans only issue items by id; for example, the id of the third row returns 2 and an unknown
     * id returns -1.
     */
    private fun findItemPosition(id: String?): Int = id?.let {
        currentList.indexOfFirst { line ->
            line is IssueLineItem && line.id == id
        }
    } ?: -1

    /**
     * Any row may swap with any other, whatever its type.
     */
    override fun canMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = true

    /**
     * Sealed, so there are exactly two holder kinds, one for each supported view type.
     */
    sealed class RoadmapItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class RoadmapIssueItemViewHolder(private val view: RoadmapIssueItemView) : RoadmapItemViewHolder(view), ItemTouchHelperViewHolder {

            /**
             * Captured at creation so that onItemClear can restore it after a drag.
             */
            private val originalElevation = view.elevation

            fun bind(lineItem: IssueLineItem, onEpicClicked: (String) -> Unit, dragStartListener: OnStartDragListener?) {
                view.bind(lineItem, onEpicClicked)
                // Forwards a drag start with this holder; with no listener, the drag is ignored.
                view.setOnDragListener { dragStartListener?.onStartDrag(this) }
            }

            override fun onActionStateChanged(actionState: Int) {
            }

            override fun onItemClear() {
                ViewCompat.setElevation(itemView, originalElevation)
            }
        }

        /**
         * Holds the inflated row as is; onBindViewHolder only sets its height.
         */
        class RoadmapCreatedIssueItemViewHolder(view: View) : RoadmapItemViewHolder(view)
    }
}
