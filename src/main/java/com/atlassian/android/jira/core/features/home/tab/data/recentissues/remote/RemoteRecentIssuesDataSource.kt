/*
 * Declares fetching one page of recent-issue activities, given a page size and an optional end
 * cursor.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues.remote

import com.atlassian.android.jira.core.features.home.tab.domain.Activities

interface RemoteRecentIssuesDataSource {
    suspend fun fetchRecentIssues(pageSize: Int, endCursor: String?): Activities
}
