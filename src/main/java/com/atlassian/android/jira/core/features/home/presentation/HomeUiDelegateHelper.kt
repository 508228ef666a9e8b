/*
 * Turns a HomeScreenState into list items for the home screen. Recent issues are grouped under
 * date headers relative to now, each group sorted newest first and led by its header. An empty
 * list yields a single empty-state message, and a load-more request adds a trailing loading item.
 * Quick-access entries follow the same empty-state rule.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.viewbinding.ViewBinding

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.features.home.domain.RecentIssues
import com.atlassian.android.jira.core.features.home.presentation.HomeLineItem.HomeEmptyStateItem
import com.atlassian.android.jira.core.features.home.presentation.HomeLineItem.NextPageLoadingItem
import com.atlassian.android.jira.core.features.home.presentation.HomeLineItem.RecentIssuesHeaderItem
import com.atlassian.android.jira.core.features.home.presentation.HomeLineItem.RecentIssuesItem
import javax.inject.Inject

class HomeUiDelegateHelper @Inject constructor(private val dateTimeProvider: DateTimeProvider) {

    /**
     * groupBy keeps headers in the order they first appear in the input, so section order follows
     * the order of the recent issues list.
     */
    private fun getSections(sections: List<RecentIssues>): Map<RecentIssuesHeaderItem, List<RecentIssues>> =
        sections.groupBy { section ->
            val date = dateTimeProvider.now().toLocalDate()
            section.header(date)
        }

    fun buildRecentIssueLineItems(state: HomeScreenState, binding: ViewBinding): List<HomeLineItem> {
        val sections = getSections(state.recentIssues)
        // For example, two issues at 10:00 and 12:00 under one header become header, 12:00 item,
        // 10:00 item.
        val sectionList = sections.flatMap { (header, issues) ->
            val sectionItems = issues
                .asSequence()
                .sortedByDescending { it.timestamp }
                .map { RecentIssuesItem(it) }

            listOf(header, *sectionItems.toList().toTypedArray())
        }
        val combinedList = sectionList.toList()
        // The empty check comes first, so an empty list shows only the message even when more
        // pages are being requested.
        return when {
            state.recentIssues.isEmpty() -> {
                val message = binding.root.resources.getString(R.string.recent_issues_empty_state)
                listOf(HomeEmptyStateItem(message))
            }
            // The loading item always goes after the last section.
            state.isLoadMoreRequest -> listOf(*combinedList.toTypedArray(), NextPageLoadingItem)
            else -> combinedList
        }
    }

    fun buildQuickAccessItems(
        state: HomeScreenState,
        binding: ViewBinding
    ): List<HomeLineItem> = if (state.quickAccess.isEmpty()) {
        val message = binding.root.resources.getString(R.string.quick_access_empty_state)
        listOf(HomeEmptyStateItem(message))
    } else {
        state.quickAccess.toQuickAccessLineItem()
    }
}
