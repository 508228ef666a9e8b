/*
 * Binds a section header row for either quick access or recent issues, setting its title and top
 * margin. View holders are recycled between both kinds, so the first margin seen is kept and
 * restored.
 */
package com.atlassian.android.jira.core.features.home.presentation

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewHomeHeaderItemBinding
import com.atlassian.android.jira.core.features.home.presentation.HomeLineItem.Header.QuickAccessHeader
import com.atlassian.android.jira.core.features.home.presentation.HomeLineItem.Header.RecentIssuesHeader

class HeaderViewHolder(private val itemBinding: ViewHomeHeaderItemBinding) :
    HomeViewHolder<ViewBinding>(itemBinding) {

    /**
     * Holds the layout's original top margin, recorded the first time either header is bound. It
     * stays null until then.
     */
    private var defaultTopMargin: Int? = null

    override fun bind(lineItem: HomeLineItem) {
        when (lineItem) {
            is QuickAccessHeader -> {
                (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // If a margin was recorded, it is put back. Otherwise the current margin is
                    // recorded and left unchanged. Example: with a layout margin of 8 px, a holder
                    // first bound as recent issues records 8 and takes the large margin, and
                    // rebinding it as quick access sets 8 again.
                    it.topMargin = defaultTopMargin ?: it.topMargin.also { margin -> defaultTopMargin = margin }
                }
                itemBinding.homeHeaderTv.text = itemView.resources.getString(R.string.quick_access_header)
            }
            is RecentIssuesHeader -> {
                // Only the recent issues header gets the large top margin. The quick access branch
                // restores the original top margin.
                val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                if (defaultTopMargin == null) defaultTopMargin = layoutParams.topMargin
                layoutParams.topMargin = itemView.resources.getDimensionPixelSize(R.dimen.key_line_large)
                itemBinding.homeHeaderTv.text = itemView.resources.getString(R.string.recent_issues_header)
            }
            else -> {
                // Only the two header types are handled; any other line item passed here throws.
                throw IllegalArgumentException("Unsupported header type: $lineItem")
            }
        }
    }
}
