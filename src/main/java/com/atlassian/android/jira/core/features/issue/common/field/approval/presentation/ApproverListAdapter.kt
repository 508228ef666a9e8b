/*
 * Lists an approval field's approvers in a RecyclerView, with users and groups in one sealed item
 * type. Every list given to submitList is sorted before the diffing base class sees it. The view
 * holder picks an icon, a label and whether the remove button shows for each item, and remove taps
 * reach the caller through the constructor's lambda.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ItemApproverListBinding
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalDecision

/**
 * removeItemClickListener goes to each view holder and is called with the bound item when its
 * remove icon is tapped.
 */
class ApproverListAdapter(
    private val removeItemClickListener: (ApproverListItem) -> Unit
) : ListAdapter<ApproverListAdapter.ApproverListItem, ApproverListAdapter.ApproverViewHolder>(
    wrapDiffUtilItemCallback(DiffCallback)
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ApproverViewHolder.create(parent, removeItemClickListener)

    override fun onBindViewHolder(holder: ApproverViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun submitList(list: List<ApproverListItem>?) {
        // A null list becomes empty. sortedWith is stable, so items that compareItems ranks as 0
        // keep the order they came in.
        super.submitList((list.orEmpty()).sortedWith(Comparator(::compareItems)))
    }

    class ApproverViewHolder(
        private val binding: ItemApproverListBinding,
        private val removeItemClickListener: (ApproverListItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ApproverListItem) {
            when (item) {
                is ApproverListItem.User -> bindUser(item)
                is ApproverListItem.Group -> bindGroup(item)
            }
        }

        private fun bindUser(item: ApproverListItem.User) = binding.apply {
            approverNameTv.setText(item.name)
            // Each decision maps to one icon and label pair, e.g. DECLINED gives
            // ic_person_declined with approval_issue_declined.
            val (icon, label) = when (item.decision) {
                ApprovalDecision.APPROVED -> R.drawable.ic_person_approved to R.string.approval_issue_approved
                ApprovalDecision.DECLINED -> R.drawable.ic_person_declined to R.string.approval_issue_declined
                ApprovalDecision.PENDING -> R.drawable.ic_person_waiting to R.string.approval_issue_waiting_for_approval
            }
            approverDecisionIv.setImageResource(icon)
            approverDecisionTv.setText(label)
            // Only users who are still PENDING can be removed.
            approverRemoveIv.visibility = if (item.decision == ApprovalDecision.PENDING) View.VISIBLE else View.GONE
            // The listener is set again on every bind, so a recycled holder reports the item it
            // shows now.
            approverRemoveIv.setOnClickListener { removeItemClickListener(item) }
        }

        private fun bindGroup(item: ApproverListItem.Group) = binding.apply {
            approverNameTv.setText(item.name)
            // The full-approval check comes first, so 0 of 0 shows as approved. With 3 members, 1
            // approval gives the waiting icon and 0 approvals give the plain group icon.
            val (icon, label) = when {
                item.memberCount == item.approvedCount -> R.drawable.ic_group_approved to R.string.approval_issue_approved
                item.approvedCount == 0 -> R.drawable.ic_group to R.string.approval_issue_waiting_for_approval
                else -> R.drawable.ic_group_waiting to R.string.approval_issue_waiting_for_approval
            }
            approverDecisionIv.setImageResource(icon)

            // Groups show a count string instead of a decision label, e.g. approvedCount 1 and
            // memberCount 3.
            approverDecisionTv.text = root
                .context
                .resources
                .getString(R.string.approval_glanel_x_of_y_approved, item.approvedCount, item.memberCount)

            // A group can be removed only while none of its members has approved.
            approverRemoveIv.visibility = if (item.approvedCount == 0) View.VISIBLE else View.GONE
            approverRemoveIv.setOnClickListener { removeItemClickListener(item) }
        }

        companion object {
            fun create(parent: ViewGroup, removeItemClickListener: (ApproverListItem) -> Unit): ApproverViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemApproverListBinding.inflate(layoutInflater, parent, false)
                return ApproverViewHolder(binding, removeItemClickListener)
            }
        }
    }

    /**
     * Both checks use data-class equality over all fields, so an item whose decision or count
     * changes counts as a different item.
     */
    private object DiffCallback : DiffUtil.ItemCallback<ApproverListItem>() {

        override fun areItemsTheSame(oldItem: ApproverListItem, newItem: ApproverListItem) = oldItem == newItem

        override fun areContentsTheSame(lhs: ApproverListItem, rhs: ApproverListItem): Boolean {
            return lhs == rhs
        }
    }

    sealed class ApproverListItem {

        data class User(
            val id: String?,
            val name: String?,
            val email: String?,
            val decision: ApprovalDecision
        ) : ApproverListItem()

        data class Group(
            val id: String,
            val name: String,
            val memberCount: Int,
            val approvedCount: Int
        ) : ApproverListItem()
    }

    companion object {

        // Users with a decision come before pending ones, then by name; other items keep their order.
        private fun compareItems(item: ApproverListItem, item2: ApproverListItem): Int {
            // Only two users are ranked against each other; a user beside a group, or two groups,
            // compare as 0.
            return if (item is ApproverListItem.User && item2 is ApproverListItem.User) {
                when {
                    // E.g. an approved Zed comes before a pending Ann, because the decision is
                    // checked before the name. Names use case-sensitive String.compareTo, and a
                    // null name on either side gives a tie.
                    item.decision != ApprovalDecision.PENDING && item2.decision == ApprovalDecision.PENDING -> -1
                    item.decision == ApprovalDecision.PENDING && item2.decision != ApprovalDecision.PENDING -> 1
                    else -> if (item.name != null && item2.name != null) item.name.compareTo(item2.name) else 0
                }
            } else 0
        }
    }
}
