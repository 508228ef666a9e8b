/*
 * Contract for fetching one page of recent-issue activities from the server, continuing after
 * endCursor.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues.remote

import com.atlassian.android.jira.core.features.home.domain.Activities

interface RemoteRecentIssuesDataSource {
    /**
     * @exception GraphQLDataException
     */
    suspend fun fetchRecentIssues(pageSize: Int, endCursor: String?): Activities
}
