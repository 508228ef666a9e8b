/*
 * Implements the local cache on top of RecentIssuesDao, using DbRecentIssuesTransformer to convert
 * in both directions. Writes split an Activities into its activity row and its issue list, and
 * reads join them back together.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues.local

import com.atlassian.android.jira.core.features.home.data.RecentIssuesDao
import com.atlassian.android.jira.core.features.home.domain.Activities
import javax.inject.Inject

class LocalRecentIssuesDataSourceImpl @Inject constructor(
    private val recentIssuesDao: RecentIssuesDao,
    private val transformations: DbRecentIssuesTransformer
) : LocalRecentIssuesDataSource {
    override suspend fun getActivities(): List<Activities> {
        val userActivities = recentIssuesDao.getUserActivities()
        // An empty activity table means nothing is cached, so the result is an empty list whatever
        // issue rows exist.
        return if (userActivities.activity.isEmpty()) {
            emptyList()
        } else {
            val activity = transformations.toActivityModel(userActivities.activity)
            val recentIssues = transformations.toModel(userActivities.recentIssues)
            // Only the first activity row is kept, and every stored issue is attached to it: two
            // activity rows and five issues give one Activities with five issues.
            listOf(activity.first().copy(recentIssues = recentIssues))
        }
    }

    override suspend fun writeRecentIssues(activities: Activities) {
        recentIssuesDao.insertUserActivities(
            transformations.toDbModel(activities),
            transformations.toDbModel(activities.recentIssues)
        )
    }

    override suspend fun clearRecentIssuesEntities() {
        recentIssuesDao.clearRecentIssuesEntities()
    }

    override suspend fun clearAndWriteRecentIssues(activities: Activities) {
        recentIssuesDao
            .clearAndWriteRecentIssues(
                transformations.toDbModel(activities),
                transformations.toDbModel(activities.recentIssues)
            )
    }
}
