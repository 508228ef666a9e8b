/*
 * Contract for the local recent-issue cache: read cached activities, write a page, clear entities,
 * or clear and write in one call.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues.local

import com.atlassian.android.jira.core.features.home.domain.Activities

interface LocalRecentIssuesDataSource {
    suspend fun getActivities(): List<Activities>

    suspend fun writeRecentIssues(activities: Activities)

    suspend fun clearRecentIssuesEntities()

    suspend fun clearAndWriteRecentIssues(activities: Activities)
}
