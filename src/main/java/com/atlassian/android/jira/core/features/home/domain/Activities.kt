/*
 * Holds one page of recent issues, whether more pages follow, and a timestamp.
 */
package com.atlassian.android.jira.core.features.home.domain

data class Activities(
    val recentIssues: List<RecentIssues>,
    val hasNextPage: Boolean,
    val timestamp: Long
)
