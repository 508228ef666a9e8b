/*
 * Feeds a RecyclerView toolbar from a list of ToolbarItem values, leaving out hidden ones and
 * passing changes to RecyclerView through DiffUtil. Each item's itemType selects a view holder
 * constructor from a fixed table, and that constructor is called with a new FrameLayout wrapper
 * and an inflater. Binding passes the item at a position to its holder without a type check.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.ToolbarColorPickerViewHolder
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.ToolbarSelectButtonViewHolder
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.ToolbarTextButtonViewHolder
import kotlin.reflect.KFunction

internal class NextgenToolbarRecyclerAdapter : RecyclerView.Adapter<ToolbarViewHolder<out ToolbarItem>>() {
    private var items: List<ToolbarItem> = emptyList()

    fun setItems(value: List<ToolbarItem>) {
        val newItems = mutableListOf<ToolbarItem>()
        value.forEach {
            // An item is dropped only when it is a CheckableItem or TooltipItem whose isVisible is
            // false; every other kind is kept.
            if ((it as? CheckableItem)?.isVisible ?: (it as? TooltipItem)?.isVisible ?: true) {
                newItems.add(it)
            }
        }
        // The diff runs against the old list, and the update is dispatched only after items is
        // replaced, so RecyclerView sees the new positions and count.
        val newDiff = DiffUtil.calculateDiff(ItemDiffer(items, newItems))
        items = newItems
        newDiff.dispatchUpdatesTo(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolbarViewHolder<out ToolbarItem> {
        val parentLayout = FrameLayout(parent.context)
        parentLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is the item's itemType, and it must be one of the keys below.
        val holderCreator = itemIdToViewHolder[viewType] ?: throw IllegalStateException("unknown viewType")
        // This cast works only if every constructor in the table takes (ViewGroup,
        // LayoutInflater).
        return (holderCreator as (ViewGroup, LayoutInflater) -> ToolbarViewHolder<out ToolbarItem>)
            .invoke(parentLayout, layoutInflater)
    }

    override fun onBindViewHolder(holder: ToolbarViewHolder<out ToolbarItem>, position: Int) {
        holder.bindUnchecked(items[position])
    }

    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun getItemCount(): Int = items.size

    companion object {
        /**
         * Key 4 has no entry, so an item with itemType 4 throws in onCreateViewHolder.
         */
        private val itemIdToViewHolder: Map<Int, KFunction<ToolbarViewHolder<out ToolbarItem>>> = mapOf(
            0 to ::CheckableViewHolder,
            1 to ::TooltipViewHolder,
            2 to ::DividerViewHolder,
            3 to ::ToolbarTextButtonViewHolder,
            5 to ::ToolbarColorPickerViewHolder,
            6 to ::ToolbarSelectButtonViewHolder,
        )
    }
}
