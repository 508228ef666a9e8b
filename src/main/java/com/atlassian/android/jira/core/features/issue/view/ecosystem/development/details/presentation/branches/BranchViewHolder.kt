/*
 * Binds a branch row: the branch name, a status lozenge taken from its most recently updated pull
 * request, and a create-pull-request button shown only when the branch has a URL for one. Taps on
 * the row and on the button go to separate listeners.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.branches

import android.view.View

import com.atlassian.android.jira.core.base.databinding.ViewBranchItemBinding
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Branch
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.setPullRequestStatus

class BranchViewHolder(
    private val binding: ViewBranchItemBinding,
    private val clickListener: (Branch) -> Unit,
    private val createPullRequestListener: (createPullRequestUrl: String) -> Unit
) : BranchItemViewHolder(binding.root) {

    override fun bind(item: BranchLineItem) {
        // The adapter only routes branch items to this holder, so the cast holds.
        val branch = (item as BranchLineItem.BranchItem).branch

        binding.branchTitle.setText(branch.name)

        // getLozengeStatus returns null when the branch has no pull requests, and the lozenge is
        // then hidden.
        branch.getLozengeStatus()?.let {
            binding.status.setPullRequestStatus(it)
            binding.status.setVisibility(View.VISIBLE)
        } ?: binding.status.setVisibility(View.GONE)

        // The null check lets the smart cast hand a non-null URL to the listener.
        if (branch.createPullRequestUrl != null) {
            binding.createPullRequest.setOnClickListener {
                createPullRequestListener(branch.createPullRequestUrl)
            }
            binding.createPullRequest.setVisibility(View.VISIBLE)
        } else {
            binding.createPullRequest.setVisibility(View.GONE)
        }

        itemView.setOnClickListener { clickListener(branch) }
    }
}
