/*
 * Fills a recent-issues subheader with a label for the time bucket it heads. bind casts to
 * RecentIssuesHeaderItem and maps each subtype either to a fixed string resource (today,
 * yesterday, this week, this month) or to the item's date formatted with a month pattern. The
 * resulting text is written to recentSubHeaderTv.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewHomeRecentIssuesSubheaderBinding

class RecentIssuesSectionsViewHolder(
    private val itemBinding: ViewHomeRecentIssuesSubheaderBinding,
) : HomeViewHolder<ViewBinding>(itemBinding) {

    override fun bind(lineItem: HomeLineItem) {
        val item = lineItem as HomeLineItem.RecentIssuesHeaderItem

        // Used as an expression with no else branch, so it must cover every RecentIssuesHeaderItem
        // subtype; adding a subtype requires a branch here before the code compiles.
        val value = when (item) {
            is HomeLineItem.RecentIssuesHeaderItem.Today -> getString(R.string.recent_header_title_today)
            is HomeLineItem.RecentIssuesHeaderItem.Yesterday -> getString(R.string.recent_header_title_yesterday)
            is HomeLineItem.RecentIssuesHeaderItem.ThisWeek -> getString(R.string.recent_header_title_this_week)
            is HomeLineItem.RecentIssuesHeaderItem.ThisMonth -> getString(R.string.recent_header_title_this_month)
            is HomeLineItem.RecentIssuesHeaderItem.Month -> item.date.toString(MONTH_FORMAT)
            is HomeLineItem.RecentIssuesHeaderItem.MonthOfYear -> item.date.toString(MONTH_OF_YEAR_FORMAT)
        }

        itemBinding.recentSubHeaderTv.text = value

    }

    /**
     * Resolves a string resource through the root view's context, spreading args into the format.
     */
    fun getString(@StringRes stringRes: Int, vararg args: Any): String {
        return itemBinding.root.context.getString(stringRes, *args)
    }

    /**
     * Format patterns passed to date.toString for the Month and MonthOfYear headers respectively.
     */
    companion object {
        private const val MONTH_FORMAT = "MMMM"
        private const val MONTH_OF_YEAR_FORMAT = "MMMM YYYY"
    }

}
