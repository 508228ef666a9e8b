package com.atlassian.mobilekit.editor.toolbar.internal

import androidx.recyclerview.widget.DiffUtil

/**
 * Flexible diffing algorithm.
 *
 * It makes use of the `stableId` and `alwaysRebind` parameters in every [ToolbarItem].
 * This means we are inferring the item's identity (for diffing purposes) based on its content.
 *
 * This unicity can be broken for dividers (because they don't have unique content),
 * so we infer the identity for dividers by looking at their neighbour items.
 */
class ItemDiffer(
    private val old: List<ToolbarItem>,
    private val new: List<ToolbarItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]

        if (oldItem is Divider && newItem is Divider) {
            // Dividers have no unique content, so two dividers count as the same item when either
            // neighbour keeps its stableId.
            return haveDividerNeighboursChanged(oldItemPosition, newItemPosition)
        }

        return oldItem.stableId == newItem.stableId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]

        return if (oldItem is Divider && newItem is Divider) {
            haveDividerNeighboursChanged(oldItemPosition, newItemPosition)
        } else {
            // Items with alwaysRebind are never reported as unchanged, so they are rebound on
            // every diff even when equal.
            oldItem.isSameAs(newItem) && !newItem.alwaysRebind()
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]

        // A non-null payload makes DiffUtil report a partial change carrying that payload instead
        // of a plain full change.
        return if (newItem.alwaysRebind() && oldItem.isSameAs(newItem)) {
            // When the item is the same but the identity needs to be refreshed
            Any()
        } else {
            null
        }
    }

    private fun haveDividerNeighboursChanged(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A divider at the first or last position has only one neighbour and never matches; with
        // size 5, only positions 1 to 3 can match.
        return 1 <= oldItemPosition && oldItemPosition < old.size - 1
            && 1 <= newItemPosition && newItemPosition < new.size - 1
            && (
                old[oldItemPosition - 1].stableId == new[newItemPosition - 1].stableId
                    || old[oldItemPosition + 1].stableId == new[newItemPosition + 1].stableId
                )
    }
}
