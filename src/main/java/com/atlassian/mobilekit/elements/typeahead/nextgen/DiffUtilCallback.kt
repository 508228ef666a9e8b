package com.atlassian.mobilekit.elements.typeahead.nextgen

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares the typeahead's old and new items through the adapter's own item and content checks.
 */
internal class DiffUtilCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>,
    private val adapter: TypeaheadAdapter<T, *>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.areItemsSame(oldItems[oldItemPosition], newItems[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.areContentsSame(oldItems[oldItemPosition], newItems[newItemPosition])
}
