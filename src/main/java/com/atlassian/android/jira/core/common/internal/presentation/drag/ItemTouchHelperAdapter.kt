package com.atlassian.android.jira.core.common.internal.presentation.drag

import androidx.recyclerview.widget.RecyclerView

/**
 * Interface notifying an adapter about movements in its underlying data.
 */
interface ItemTouchHelperAdapter {
    /**
     * Called when an item has been dragged far enough to trigger a move. This is called every time
     * an item is shifted, and **not** at the end of a "drop" event.
     *
     * Implementations should call [RecyclerView.Adapter.notifyItemMoved] after
     * adjusting the underlying data to reflect this move.
     *
     * @param fromPosition The start position of the moved item.
     * @param toPosition   Then resolved position of the moved item.
     *
     * @see [RecyclerView.ViewHolder.getAdapterPosition]
     * @see RecyclerView.Adapter.notifyItemMoved
     */
    fun onItemMove(fromPosition: Int, toPosition: Int)

    /**
     * Called when an item has been dropped. This method fires only if the item has changed positions (if dropped in its current position it does nothing).
     *
     * @param fromPosition starting position
     * @param toPosition   current position
     */
    fun onItemDropped(fromPosition: Int, toPosition: Int)

    /**
     * Called when an item has been dismissed by a swipe.
     *
     * Implementations should call [RecyclerView.Adapter.notifyItemRemoved] after
     * adjusting the underlying data to reflect this removal.
     *
     * @param viewHolder The holder of the item dismissed.
     *
     * @see [RecyclerView.ViewHolder.getAdapterPosition]
     * @see RecyclerView.Adapter.notifyItemRemoved
     */
    fun onItemDismiss(viewHolder: RecyclerView.ViewHolder)

    /**
     * Simple True/False value returned to state if a particular movement between two view holders is allowed
     *
     * @param source   The item the user is trying to drag
     * @param target   The holder they are trying to drop over
     * @return Whether the view holder is allowed to move to the target position
     */
    fun canMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean
}
