/*
 * Row for the next-page loading item; bind ignores the line item and only sets its progress
 * indicator to indeterminate.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.viewbinding.ViewBinding
import com.atlassian.android.jira.core.app.databinding.ViewHomePageLoadingItemBinding

class NextPageLoadingItemViewHolder(
    private val itemBinding: ViewHomePageLoadingItemBinding
) : HomeViewHolder<ViewBinding>(itemBinding) {
    override fun bind(lineItem: HomeLineItem) {
        itemBinding.homeRecentIssuesLoading.isIndeterminate = true
    }
}
