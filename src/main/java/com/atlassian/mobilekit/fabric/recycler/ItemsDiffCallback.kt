/*
 * Adapts a DiffUtil.ItemCallback, which compares two items, to the position-based
 * DiffUtil.Callback that DiffUtil.calculateDiff needs, by looking each position up in the matching
 * snapshot.
 */
package com.atlassian.mobilekit.fabric.recycler

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two snapshots of a list with the item callback of its items.
 */
class ItemsDiffCallback<ITEM>(
    private val oldItems: List<ITEM>,
    private val newItems: List<ITEM>,
    private val itemCallback: DiffUtil.ItemCallback<ITEM>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * The !! asserts that each compared element is non-null, because ItemCallback takes non-null
     * items; a null element at a compared position throws NullPointerException.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        itemCallback.areItemsTheSame(oldItems[oldItemPosition]!!, newItems[newItemPosition]!!)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        itemCallback.areContentsTheSame(oldItems[oldItemPosition]!!, newItems[newItemPosition]!!)

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) =
        itemCallback.getChangePayload(oldItems[oldItemPosition]!!, newItems[newItemPosition]!!)
}
