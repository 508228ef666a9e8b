/*
 * Holds one immutable snapshot of home screen data: both content lists plus refresh, load-more and
 * next-page flags, all defaulting empty or false.
 */
package com.atlassian.android.jira.core.features.home.presentation

import com.atlassian.android.jira.core.features.home.domain.Item
import com.atlassian.android.jira.core.features.home.domain.RecentIssues

data class HomeScreenState(
    val recentIssues: List<RecentIssues> = emptyList(),
    val quickAccess: List<Item> = emptyList(),
    val isRefreshing: Boolean = false,
    val isLoadMoreRequest: Boolean = false,
    val hasNextPage: Boolean = false
)
