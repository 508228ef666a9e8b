/*
 * Implements the local recent-issue store over RecentIssuesDao and converts data through
 * DbRecentIssuesTransformer in each direction. Writes pass the activity header and its issue list
 * to the DAO as two separate arguments, and reads join them back together.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues.local

import com.atlassian.android.jira.core.features.home.data.RecentIssuesDao
import com.atlassian.android.jira.core.features.home.tab.domain.Activities

internal class LocalRecentIssuesDataSourceImpl(
    private val recentIssuesDao: RecentIssuesDao,
    private val transformations: DbRecentIssuesTransformer
) : LocalRecentIssuesDataSource {

    override suspend fun writeRecentIssues(activities: Activities) {
        recentIssuesDao.insertUserActivities(
            transformations.toDbModel(activities),
            transformations.toDbModel(activities.recentIssues)
        )
    }

    override suspend fun getActivities(): List<Activities> {
        val dbActivities = recentIssuesDao.getUserActivities()

        // With no stored activity rows, the result is an empty list rather than null, even though
        // the interface allows null.
        return if (dbActivities.activity.isEmpty()) {
            emptyList()
        } else {
            // Only the first stored activity row is used, and all stored issues become its
            // recentIssues, so at most one Activities is returned.
            val activityModel = transformations.toActivityModel(dbActivities.activity).first()
            val recentIssues = transformations.toModel(dbActivities.recentIssues)

            listOf(activityModel.copy(recentIssues = recentIssues))
        }
    }

    override suspend fun clearRecentIssuesEntities() {
        recentIssuesDao.clearRecentIssuesEntities()
    }

    override suspend fun clearAndWriteRecentIssues(activities: Activities) {
        recentIssuesDao.clearAndWriteRecentIssues(
            transformations.toDbModel(activities),
            transformations.toDbModel(activities.recentIssues)
        )
    }
}
