/*
 * Declares suspend operations to store, read and clear locally cached recent-issue activities, and
 * getActivities may return null under this contract.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues.local

import com.atlassian.android.jira.core.features.home.tab.domain.Activities

interface LocalRecentIssuesDataSource {
    suspend fun writeRecentIssues(activities: Activities)
    suspend fun getActivities(): List<Activities>?
    suspend fun clearRecentIssuesEntities()
    suspend fun clearAndWriteRecentIssues(activities: Activities)
}
