/*
 * Shows toolbar items in a RecyclerView, keeping only the visible ones. Assigning items filters
 * the list, diffs it against the current one, then replaces it and sends the changes to the
 * adapter. getItemViewType returns each item's itemType, and onCreateViewHolder uses it as a key
 * to pick a view holder constructor. Binding casts the item to the holder's type, and a failed
 * cast is logged instead of crashing.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.AdaptiveToolbarDropDownButtonViewHolder
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.ToolbarColorPickerViewHolder
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.ToolbarSelectButtonViewHolder
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.ToolbarTextButtonViewHolder

/**
 * Adapter that displays the visible toolbar items
 */
class ToolbarRecyclerAdapter : RecyclerView.Adapter<ToolbarViewHolder<*>>() {
    var items: List<ToolbarItem> = listOf()
        set(value) {
            // Hidden checkable and tooltip items are dropped here, so positions and counts refer
            // only to shown items; items of any other type are always kept.
            val filteredItems = value.filter {
                when (it) {
                    is CheckableItem -> it.isVisible
                    is TooltipItem -> it.visible
                    else -> true
                }
            }

            // The diff must be taken against the old field before it is replaced. The field must
            // change before dispatching, so the adapter already reports the new list when
            // RecyclerView reacts to the notifications.
            val diffResult = DiffUtil.calculateDiff(ItemDiffer(field, filteredItems))
            field = filteredItems
            diffResult.dispatchUpdatesTo(this)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolbarViewHolder<*> {
        // Each holder gets a fresh container that wraps its width and fills the toolbar's height;
        // the holder inflates its own layout into it.
        val containerView = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val inflater = LayoutInflater.from(parent.context)
        // A viewType that is not a key from 0 to 6 throws IllegalStateException.
        val createViewHolder = itemIdToViewHolder[viewType] ?: error("unknown viewType")
        return createViewHolder(containerView, inflater)
    }

    override fun onBindViewHolder(holder: ToolbarViewHolder<*>, position: Int) {
        try {
            holder.bindUnchecked(items[position])
        } catch (e: ClassCastException) {
            Sawyer.e(TAG, e, "Incorrect toolbar state for pos $position items: $items holder: $holder")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun toString(): String {
        return super.toString() + " items: " + items
    }

    companion object {
        private const val TAG = "ToolbarViewHolder"

        // Maps an item view type to the constructor of the view holder that shows it
        private val itemIdToViewHolder = mapOf(
            0 to ::CheckableViewHolder,
            1 to ::TooltipViewHolder,
            2 to ::DividerViewHolder,
            3 to ::ToolbarTextButtonViewHolder,
            4 to ::AdaptiveToolbarDropDownButtonViewHolder,
            5 to ::ToolbarColorPickerViewHolder,
            6 to ::ToolbarSelectButtonViewHolder
        )
    }
}
