/*
 * Shows an empty-state message row; bind casts its item, so passing any other line item type
 * throws ClassCastException.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import androidx.viewbinding.ViewBinding
import com.atlassian.android.jira.core.app.databinding.ViewHomeEmptyStateItemBinding

internal class EmptyStateViewHolder(
    private val itemBinding: ViewHomeEmptyStateItemBinding
) : HomeViewHolder<ViewBinding>(itemBinding) {

    override fun bind(lineItem: HomeLineItem) {
        (lineItem as HomeLineItem.HomeEmptyStateItem).run {
            itemBinding.homeEmptyStateItemTv.setText(message)
        }
    }
}
