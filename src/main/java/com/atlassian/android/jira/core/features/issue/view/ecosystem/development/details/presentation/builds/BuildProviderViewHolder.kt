/*
 * Binds a provider header row with a fixed builds-provider title, the provider name as link text,
 * an optional instance label, and a click that hands the provider to the callback.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.builds

import androidx.core.view.isVisible

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewDevInfoHeaderBinding
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.BuildProvider

internal class BuildProviderViewHolder(
    private val binding: ViewDevInfoHeaderBinding,
    private val clickListener: (BuildProvider) -> Unit
) : BuildItemViewHolder(binding.root) {
    override fun bind(item: BuildLineItem) {
        // This cast throws if any other BuildLineItem kind reaches this holder, so the adapter
        // must pair it only with provider items.
        item as BuildLineItem.ProviderItem

        binding.title.text = itemView.context.getString(R.string.dev_info_builds_provider_title)
        binding.linkTitle.text = item.buildProvider.name

        // Visibility is set on both paths because holders are recycled, and a row without an
        // instance must hide a label that an earlier bind left shown.
        if (item.instanceName != null) {
            binding.instanceName.text = item.instanceName
            binding.instanceName.isVisible = true
        } else {
            binding.instanceName.isVisible = false
        }

        // The listener is replaced on every bind, so it always refers to the item currently shown.
        itemView.setOnClickListener {
            clickListener(item.buildProvider)
        }
    }
}
