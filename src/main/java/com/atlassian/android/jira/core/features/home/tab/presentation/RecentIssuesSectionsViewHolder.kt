/*
 * Binds a recent-issues section header row by choosing its label from the header item's subtype.
 * Today, Yesterday, ThisWeek and ThisMonth use fixed string resources, while Month and MonthOfYear
 * format the item's own date with a pattern.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import androidx.viewbinding.ViewBinding

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewHomeRecentIssuesSubheaderBinding
import com.atlassian.android.jira.core.features.home.tab.presentation.HomeLineItem.RecentIssuesHeaderItem.Month
import com.atlassian.android.jira.core.features.home.tab.presentation.HomeLineItem.RecentIssuesHeaderItem.MonthOfYear
import com.atlassian.android.jira.core.features.home.tab.presentation.HomeLineItem.RecentIssuesHeaderItem.ThisMonth
import com.atlassian.android.jira.core.features.home.tab.presentation.HomeLineItem.RecentIssuesHeaderItem.ThisWeek
import com.atlassian.android.jira.core.features.home.tab.presentation.HomeLineItem.RecentIssuesHeaderItem.Today
import com.atlassian.android.jira.core.features.home.tab.presentation.HomeLineItem.RecentIssuesHeaderItem.Yesterday

class RecentIssuesSectionsViewHolder(
    private val itemBinding: ViewHomeRecentIssuesSubheaderBinding
) : HomeViewHolder<ViewBinding>(itemBinding) {

    override fun bind(lineItem: HomeLineItem) {
        // Any other line item fails this cast with a ClassCastException, so the adapter must only
        // bind header items to this holder. The `when` below has no else branch, so as an
        // expression it compiles only while these six cases cover every header subtype.
        lineItem as HomeLineItem.RecentIssuesHeaderItem
        itemBinding.recentSubHeaderTv.text = when (lineItem) {
            is Today -> getString(R.string.recent_header_title_today)
            is Yesterday -> getString(R.string.recent_header_title_yesterday)
            is ThisWeek -> getString(R.string.recent_header_title_this_week)
            is ThisMonth -> getString(R.string.recent_header_title_this_month)
            is Month -> lineItem.date.toString(MONTH_FORMAT)
            is MonthOfYear -> lineItem.date.toString(MONTH_OF_YEAR_FORMAT)
        }
    }

    /**
     * Resolves the resource through the item view's context and spreads any format arguments into
     * it, so the text follows that context's locale and configuration.
     */
    fun getString(stringRes: Int, vararg args: Any?): String {
        return itemBinding.root.context.getString(stringRes, *args)
    }

    companion object {
        private const val MONTH_FORMAT = "MMMM"
        private const val MONTH_OF_YEAR_FORMAT = "MMMM YYYY"
    }
}
