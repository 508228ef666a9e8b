package com.atlassian.android.jira.core.common.internal.presentation.drag

/**
 * Interface notifying a view holder of relevant callbacks from
 * [ItemTouchHelper.Callback].
 */
interface ItemTouchHelperViewHolder {
    /**
     * Callback triggered when a drag/swipe operation is started with the
     * provided action state.
     *
     * @param actionState One of [ItemTouchHelper.ACTION_STATE_DRAG],
     * [ItemTouchHelper.ACTION_STATE_SWIPE] or
     * [ItemTouchHelper.ACTION_STATE_IDLE]
     */
    fun onActionStateChanged(actionState: Int)

    /**
     * Callback triggered when a drag/swipe operation is completed or
     * cancelled.
     */
    fun onItemClear()
}
