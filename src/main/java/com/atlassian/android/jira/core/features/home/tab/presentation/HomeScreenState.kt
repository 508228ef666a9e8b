/*
 * Immutable snapshot of the home screen's content and loading flags; the defaults give an empty,
 * idle screen with no next page.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import com.atlassian.android.jira.core.features.home.tab.domain.Item
import com.atlassian.android.jira.core.features.home.tab.domain.RecentIssues

internal data class HomeScreenState(
    val recentIssues: List<RecentIssues> = emptyList(),
    val quickAccess: List<Item> = listOf(),
    val isRefreshing: Boolean = false,
    val isLoadMoreRequest: Boolean = false,
    val hasNextPage: Boolean = false,
)
