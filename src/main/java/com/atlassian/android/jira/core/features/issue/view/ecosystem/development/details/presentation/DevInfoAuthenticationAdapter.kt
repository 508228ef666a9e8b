/*
 * Shows each unauthorized instance as a title-only row and sends a tapped row's instance back to
 * the caller. Rows keep their identity by id and are compared in full by equality. When a list is
 * submitted again, only rows whose data changed are rebound.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.UnauthorizedInstance
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback

class DevInfoAuthenticationAdapter(
    private val onItemClick: (UnauthorizedInstance) -> Unit,
) : ListAdapter<UnauthorizedInstance, DevInfoAuthenticationAdapterViewHolder>(wrapDiffUtilItemCallback(Differ)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevInfoAuthenticationAdapterViewHolder {
        return DevInfoAuthenticationAdapterViewHolder(IconTitleSubtitleItemView(parent.context))
    }

    override fun onBindViewHolder(holder: DevInfoAuthenticationAdapterViewHolder, position: Int) {
        val instance = getItem(position)

        holder.view.bind(
            IconTitleSubtitleConfig.TitleOnly(instance.name, false)
        )

        // The listener is set again on every bind. A recycled view then reports the instance now
        // at its position, not the one it showed before.
        holder.view.setOnClickListener { onItemClick(instance) }
    }

    private object Differ : DiffUtil.ItemCallback<UnauthorizedInstance>() {
        override fun areItemsTheSame(oldItem: UnauthorizedInstance, newItem: UnauthorizedInstance): Boolean {
            // Matching on id lets a renamed instance count as the same row, so the row updates in
            // place instead of being removed and added.
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: UnauthorizedInstance, newItem: UnauthorizedInstance): Boolean {
            // Full equality decides whether a row with the same id needs rebinding, for example
            // after its name changes.
            return oldItem == newItem
        }
    }
}
