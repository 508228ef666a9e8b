/*
 * Flattens groups of multi-select suggestions into one list and shows each item as a
 * MultiSelectItemView row in a RecyclerView. A tap on a row goes to the listener set by
 * setSelectionListener. Each update is diffed against the previous list before it replaces that
 * list, and the items-changed callback then receives the new list.
 */
package com.atlassian.mobilekit.elements.share

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectGroup
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectItem
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectItemView
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectSuggestionSelectionListener
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectSuggestionsAdapter

internal class ShareRecyclerAdapter : RecyclerView.Adapter<ShareRecyclerAdapter.ShareItemViewHolder>(),
    MultiSelectSuggestionsAdapter {

    private var selectionListener: MultiSelectSuggestionSelectionListener? = null

    /**
     * Receives the flattened list after each suggestions update, so the caller can react to the
     * item count or content.
     */
    private var itemsChangedListener: ((List<MultiSelectItem>) -> Unit)? = null

    private var items: List<MultiSelectItem> = listOf()

    fun setItemsChangedListener(listener: ((List<MultiSelectItem>) -> Unit)?) {
        itemsChangedListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareItemViewHolder {
        val multiSelectItemView = MultiSelectItemView(parent.context)
        return ShareItemViewHolder(multiSelectItemView)
    }

    class ShareItemViewHolder(private val multiSelectItemView: MultiSelectItemView) : RecyclerView.ViewHolder(multiSelectItemView) {

        fun bind(item: MultiSelectItem, clickListener: (MultiSelectItem) -> Unit) {
            multiSelectItemView.bindItemToView(item)
            // The row's listener ignores its argument and reports the item bound here. Rebinding a
            // recycled holder replaces this listener, so taps always follow the current item.
            multiSelectItemView.selectionListener = (object : MultiSelectSuggestionSelectionListener {
                override fun onSuggestionSelected(suggestionSelected: MultiSelectItem) {
                    clickListener(item)
                }
            })
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ShareItemViewHolder, position: Int) {
        holder.bind(items[position]) {
            // The selection listener is read when the tap happens, so a listener set after binding
            // still receives it; with no listener set, the tap is dropped.
            selectionListener?.onSuggestionSelected(it)
        }
    }

    override fun onSuggestionsUpdated(groups: List<MultiSelectGroup>) {
        // Groups are concatenated in order. For example, groups [a, b] and [c] give [a, b, c], and
        // the group boundaries are not kept.
        val newItems = mutableListOf<MultiSelectItem>()
        groups.forEach {
            newItems.addAll(it.items)
        }

        // Compares the current list with the new one so only changed rows are notified. For
        // example, old [a, b] and new [b, c] yield a removal of a and an insertion of c.
        DiffUtil
            .calculateDiff(DiffUtilCallback(items, newItems))
            .dispatchUpdatesTo(this)

        items = newItems

        itemsChangedListener?.invoke(items)
    }

    override fun setSelectionListener(listener: MultiSelectSuggestionSelectionListener) {
        selectionListener = listener
    }

    private class DiffUtilCallback(
        private val oldItems: List<MultiSelectItem>,
        private val newItems: List<MultiSelectItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Equal identifiers mark the same row across updates, so a row can be moved or changed
            // instead of removed and re-inserted.
            return oldItems[oldItemPosition].identifier == newItems[newItemPosition].identifier
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Full equality decides whether a row that matched by identifier has to be rebound.
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
