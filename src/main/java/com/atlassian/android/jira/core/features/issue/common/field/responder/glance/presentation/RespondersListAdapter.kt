/*
 * Shows responders in a RecyclerView list, one inflated row per item, with avatar, name and alert
 * state. Each row's remove, acknowledge and open-alert clicks become ResponderActions passed to
 * the one callback given to the adapter. DiffUtil matches items by responder ari and compares
 * their contents with data-class equality. As a result, submitting a new list rebinds only the
 * rows whose responder or loading flag changed.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.base.databinding.ItemResponderListBinding
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.ResponderActions
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.ResponderActions.AckResponderAction
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.ResponderActions.OpenResponderAlertAction
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.ResponderActions.RemoveResponderAction
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.atlaskit.components.Presence
import com.atlassian.mobilekit.module.atlaskit.components.Status

class RespondersListAdapter(
    private val onItemActionsPerformed: (ResponderActions) -> Unit
) :
    ListAdapter<RespondersListAdapter.ResponderListItem, RespondersListAdapter.ResponderViewHolder>(wrapDiffUtilItemCallback(DiffCallback)) {

    /**
     * Every view type gets the same row layout; viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResponderViewHolder {
        return ResponderViewHolder.create(parent, onItemActionsPerformed)
    }

    override fun onBindViewHolder(holder: ResponderViewHolder, position: Int) {
        val item = this.getItem(position)
        holder.bind(item)
    }

    class ResponderViewHolder(
        private val binding: ItemResponderListBinding,
        private val onItemActionsPerformed: (ResponderActions) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Rows are reused, so bind sets every view on each call. For example, a row first bound to
         * an acknowledged alert shows APPROVED, and rebound to a responder without an alert it is
         * reset to NONE status, NONE presence and hidden alert controls.
         */
        fun bind(item: ResponderListItem) {
            val responder = item.responder

            binding.responderAvatarView.setUserAvatar(responder.avatarUrl)
            binding.responderNameTv.setText(responder.name)
            // The progress bar is shown only while this item's alert status is loading.
            binding.responderAlertStatusLoadPb.isVisible = item.loadingAlertStatus

            responder.alert?.let { alert ->
                binding.responderAvatarView.setStatus(alert.hasAcknowledged)
                binding.responderOpenAlertIv.isVisible = true
                // isInvisible keeps the button's space in the layout. Example: not loading,
                // canUserAck true and hasAcknowledged false gives a visible button; any one of
                // those flipped hides it.
                binding.responderAckTv.isInvisible =
                    item.loadingAlertStatus || !alert.canUserAck || alert.hasAcknowledged
            } ?: run {
                binding.responderAvatarView.setStatus(Status.NONE)
                binding.responderAvatarView.setPresence(Presence.NONE)
                binding.responderOpenAlertIv.isVisible = false
                binding.responderAckTv.isInvisible = true
            }

            // Listeners are replaced on every bind so a click always reports the item currently
            // bound to this row.
            binding.responderRemoveIv.setOnClickListener {
                onItemActionsPerformed(RemoveResponderAction(item))
            }

            binding.responderAckTv.setOnClickListener {
                onItemActionsPerformed(AckResponderAction(item))
            }

            binding.responderOpenAlertIv.setOnClickListener {
                onItemActionsPerformed(OpenResponderAlertAction(item))
            }
        }

        /**
         * This Boolean overload decides the avatar badge: acknowledged gives APPROVED, otherwise
         * NONE status with OFFLINE presence; the calls inside resolve to AvatarView's own
         * setStatus.
         */
        private fun AvatarView.setStatus(hasAcknowledged: Boolean) {
            if (hasAcknowledged) {
                this.setStatus(Status.APPROVED)
            } else {
                this.setStatus(Status.NONE)
                this.setPresence(Presence.OFFLINE)
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                removeItemClickListener: (ResponderActions) -> Unit
            ): ResponderViewHolder {
                // attachToParent is false because RecyclerView adds the row view itself.
                val binding = ItemResponderListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ResponderViewHolder(binding, removeItemClickListener)
            }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<ResponderListItem>() {
        /**
         * Identity is the ari alone, so a responder whose alert changed counts as an update of the
         * same row rather than a removal and insertion.
         */
        override fun areItemsTheSame(oldItem: ResponderListItem, newItem: ResponderListItem): Boolean {
            return oldItem.responder.ari == newItem.responder.ari
        }

        /**
         * Data-class equality compares both the responder and the loading flag, so toggling only
         * loadingAlertStatus still triggers a rebind.
         */
        override fun areContentsTheSame(lhs: ResponderListItem, rhs: ResponderListItem): Boolean {
            return lhs == rhs
        }
    }

    /**
     * loadingAlertStatus defaults to false, so items built without it show no progress bar and let
     * the alert's own flags decide the acknowledge button.
     */
    data class ResponderListItem(
        val responder: Responder,
        val loadingAlertStatus: Boolean = false
    )
}
