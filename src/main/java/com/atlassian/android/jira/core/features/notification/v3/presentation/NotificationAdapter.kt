/*
 * Shows a mixed list of headers, notifications and custom messages in a RecyclerView and answers
 * the swipe callback's questions about it. Rows are diffed by id and content; each view type maps
 * to its own view class, and every view receives its item through NotificationListItem.
 * selectedIssueId highlights the row of the open issue. Swipe results are passed on to
 * NotificationListener.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.notification.data.isIssueNotification
import com.atlassian.android.jira.core.features.notification.v3.presentation.swipe.NotificationSwipeCallback
import kotlin.properties.Delegates

class NotificationAdapter(
    private val account: Account,
    private val listener: NotificationListener
) : ListAdapter<NotificationLineItem, NotificationAdapter.LineItemViewHolder>(DiffCallback),
    NotificationSwipeCallback.NotificationSwipeListener {

    /**
     * Implemented by the host screen; it gets the item that was swiped away and is told when a
     * swipe gesture starts or stops.
     */
    interface NotificationListener {
        fun onItemCleared(item: NotificationLineItem)
        fun onSwiping(swiping: Boolean)
    }

    /**
     * Setting the same value does nothing; any change rebinds every row, because any row may gain
     * or lose the highlight.
     */
    var selectedIssueId: Long? by Delegates.observable(null) { _, old, new ->
        if (old != new) {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: LineItemViewHolder, position: Int) {
        when (val item: NotificationLineItem = getItem(position)) {
            is NotificationLineItem.HeaderItem -> holder.bind(item)
            is NotificationLineItem.NotificationItem -> {
                holder.bind(item)
                // Only issue notifications can be highlighted. Thanks to the short-circuit,
                // objectId is parsed as a Long only for those rows.
                holder.itemView.isSelected =
                    item.notification.isIssueNotification && selectedIssueId == item.notification.objectId.toLong()
            }
            is NotificationLineItem.CustomMessageItem -> holder.bind(item)
        }
    }

    /**
     * The viewType values come from getItemViewType, so the else branch is reached only for a
     * number that function never returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            VIEW_TYPE_HEADER -> LineItemViewHolder(NotificationHeaderView(parent.context))
            VIEW_TYPE_NOTIFICATION -> LineItemViewHolder(NotificationItemView(parent.context, account))
            VIEW_TYPE_CUSTOM_MESSAGE -> LineItemViewHolder(NotificationCustomMessageItemView(parent.context))
            else -> throw IllegalArgumentException("unsupported item view type: $viewType")
        }

    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is NotificationLineItem.HeaderItem -> VIEW_TYPE_HEADER
            is NotificationLineItem.NotificationItem -> VIEW_TYPE_NOTIFICATION
            is NotificationLineItem.CustomMessageItem -> VIEW_TYPE_CUSTOM_MESSAGE
        }

    /**
     * True only when both positions are in range and both hold notification items with the same
     * objectId. The item at targetPosition must also not be of type "shared". For example, two
     * rows with objectId "10" give true; a header at either position gives false.
     */
    override fun movesWith(targetPosition: Int, position: Int) =
        (targetPosition.takeIf { it in (0 until currentList.size) }
            ?.let { getItem(it) as? NotificationLineItem.NotificationItem }
            ?.takeIf { it.notification.type != "shared" }
                to (position.takeIf { it in (0 until currentList.size) }?.let {
            getItem(
                it
            ) as? NotificationLineItem.NotificationItem
        })).let { (dragged, target) ->
            dragged != null && target != null && target.notification.objectId == dragged.notification.objectId
        }

    /**
     * Custom messages can always be swiped. Notifications can be swiped only when their action is
     * CLEAR, and headers never.
     */
    override fun canSwipe(itemViewType: Int, position: Int) =
        itemViewType == VIEW_TYPE_CUSTOM_MESSAGE ||
            (itemViewType == VIEW_TYPE_NOTIFICATION && (position.takeIf { it in (0 until currentList.size) }
                ?.let { getItem(it) as? NotificationLineItem.NotificationItem }
                ?.action == NotificationLineItem.NotificationItem.NotificationItemAction.CLEAR))

    /**
     * The range check skips positions that are stale after the list has changed.
     */
    override fun onSwiped(position: Int) {
        if (position in (0 until currentList.size)) {
            listener.onItemCleared(getItem(position))
        }
    }

    override fun onSwiping(swiping: Boolean) {
        listener.onSwiping(swiping)
    }

    private object DiffCallback : DiffUtil.ItemCallback<NotificationLineItem>() {
        /**
         * Identity is the item's id, so DiffUtil treats an item whose fields changed but whose id
         * stayed the same as a changed row.
         */
        override fun areItemsTheSame(lhs: NotificationLineItem, rhs: NotificationLineItem): Boolean {
            return lhs.id == rhs.id
        }

        /**
         * Uses equality, so a row is rebound only when some compared field differs.
         */
        override fun areContentsTheSame(lhs: NotificationLineItem, rhs: NotificationLineItem): Boolean {
            return lhs == rhs
        }
    }

    class LineItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view created in onCreateViewHolder must implement NotificationListItem for the item
         * type bound to it. Otherwise this cast fails at runtime.
         */
        fun <M : NotificationLineItem> bind(lineItem: M) {
            @Suppress("UNCHECKED_CAST")
            (itemView as NotificationListItem<M>).lineItem = lineItem
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_NOTIFICATION = 1
        private const val VIEW_TYPE_CUSTOM_MESSAGE = 2
    }
}
