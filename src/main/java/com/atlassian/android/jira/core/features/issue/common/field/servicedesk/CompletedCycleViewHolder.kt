/*
 * Holds one completed service-desk cycle in a list and shows it as a single icon, either breached
 * or completed, chosen by the cycle's breached flag. The constructor is private, so holders are
 * built only through create, which inflates the item layout.
 */
package com.atlassian.android.jira.core.features.issue.common.field.servicedesk

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewCompletedCycleItemBinding
import com.atlassian.android.jira.core.features.issue.servicedesk.ServiceDeskCycle
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

internal class CompletedCycleViewHolder private constructor(private val binding: ViewCompletedCycleItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(completedCycle: ServiceDeskCycle) {
        val icon = if (completedCycle.breached) R.drawable.jira_ic_jsd_cycle_breached else R.drawable.jira_ic_jsd_cycle_completed
        binding.cycleStatus.setImageResource(icon)
    }

    companion object {
        /**
         * Passes the parent so layout params come from it, with attachToRoot false because the
         * RecyclerView itself adds the item view.
         */
        fun create(parent: ViewGroup): CompletedCycleViewHolder =
            CompletedCycleViewHolder(
                ViewCompletedCycleItemBinding.inflate(parent.layoutInflater, parent, false)
            )
    }
}
