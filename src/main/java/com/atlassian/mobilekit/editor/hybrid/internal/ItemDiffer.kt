/*
 * Tells DiffUtil how two toolbar item lists relate. Ordinary items match by stableId and compare
 * contents with isSameAs, while dividers, which have no identity of their own, match only through
 * their neighbours.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import androidx.recyclerview.widget.DiffUtil

internal class ItemDiffer(
    private val old: List<ToolbarItem>,
    private val new: List<ToolbarItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        if (oldItem is Divider && newItem is Divider) {
            return haveDividerNeighboursChanged(oldItemPosition, newItemPosition)
        }
        return oldItem.stableId == newItem.stableId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        if (oldItem is Divider && newItem is Divider) {
            return haveDividerNeighboursChanged(oldItemPosition, newItemPosition)
        }
        return oldItem.isSameAs(newItem)
    }

    /**
     * Returns true only when both dividers are interior and share a left or right neighbour's
     * stableId. For example, [A, |, B] to [A, |, C] matches through A, but a divider at either end
     * never matches. The range check also keeps the ±1 indices in bounds.
     */
    private fun haveDividerNeighboursChanged(oldPosition: Int, newPosition: Int): Boolean {
        val isNewDividerBetweenItems = oldPosition in 1 until old.size - 1 && newPosition in 1 until new.size - 1
        return isNewDividerBetweenItems &&
            (old[oldPosition - 1].stableId == new[newPosition - 1].stableId ||
                old[oldPosition + 1].stableId == new[newPosition + 1].stableId)
    }
}
