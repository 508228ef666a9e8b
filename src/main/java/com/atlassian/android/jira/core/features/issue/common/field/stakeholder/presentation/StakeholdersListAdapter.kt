/*
 * Displays the picker's stakeholders as rows, each showing an avatar, a full name and a remove
 * icon. The adapter creates each holder through the companion factory and passes along the
 * callback it was built with. Tapping remove sends a RemoveStakeholderAction wrapping that row's
 * item back through the callback. When a new list is submitted, DiffUtil matches rows by the
 * stakeholder's ari and compares their contents by data-class equality, so only changed rows are
 * rebound.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.base.databinding.ItemStakeholderListBinding
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.data.StakeholderActions
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder

class StakeholdersListAdapter(
    private val onItemActionsPerformed: (StakeholderActions) -> Unit
) : ListAdapter<StakeholdersListAdapter.StakeholderListItem, StakeholdersListAdapter.StakeholderViewHolder>(
    DiffCallback.wrapDiffUtilItemCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StakeholderViewHolder {
        return StakeholderViewHolder.create(parent, onItemActionsPerformed)
    }

    override fun onBindViewHolder(holder: StakeholderViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * If an item keeps its ari but changes its name, the row counts as the same row with changed
     * contents, so it is rebound in place rather than removed and reinserted.
     */
    private object DiffCallback : DiffUtil.ItemCallback<StakeholderListItem>() {
        override fun areItemsTheSame(oldItem: StakeholderListItem, newItem: StakeholderListItem): Boolean = oldItem.stakeholder.ari == newItem.stakeholder.ari

        override fun areContentsTheSame(lhs: StakeholderListItem, rhs: StakeholderListItem): Boolean = lhs == rhs
    }

    class StakeholderViewHolder(
        private val binding: ItemStakeholderListBinding,
        private val onItemActionsPerformed: (StakeholderActions) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StakeholderListItem) {
            with(item.stakeholder) {
                binding.stakeholderAvatarView.setUserAvatar(avatarUrl)
                binding.stakeholderNameTv.text = fullName
                // The listener is set again on every bind, so a recycled holder reports the item
                // it currently shows rather than one it showed earlier.
                binding.stakeholderRemoveIv.setOnClickListener {
                    onItemActionsPerformed(StakeholderActions.RemoveStakeholderAction(item))
                }
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                removeItemClickListener: (StakeholderActions) -> Unit
            ) = StakeholderViewHolder(
                ItemStakeholderListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemActionsPerformed = removeItemClickListener
            )
        }
    }

    /**
     * Being a data class, two items are equal exactly when their stakeholders are equal, which is
     * what areContentsTheSame relies on.
     */
    data class StakeholderListItem(val stakeholder: Stakeholder)
}
