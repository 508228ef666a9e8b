/*
 * Binds the two home list headers, setting each title from string resources; the recent issues
 * header also gets a large top margin to separate it from content above.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewHomeHeaderItemBinding

internal class HeaderViewHolder(
    private val itemBinding: ViewHomeHeaderItemBinding
) : HomeViewHolder<ViewBinding>(itemBinding) {

    override fun bind(lineItem: HomeLineItem) {
        // Only the two header objects are accepted; any other line item, including other header
        // kinds, throws IllegalArgumentException.
        when (lineItem) {
            is HomeLineItem.Header.QuickAccessHeader -> itemBinding.run {
                homeHeaderTv.text = itemView.resources.getString(R.string.quick_access_header)
            }
            is HomeLineItem.Header.RecentIssuesHeader -> itemBinding.run {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    itemView.resources.getDimensionPixelSize(R.dimen.key_line_large)

                homeHeaderTv.text = itemView.resources.getString(R.string.recent_issues_header)
            }
            else -> throw IllegalArgumentException("Unsupported header type: $lineItem")
        }
    }
}
