/*
 * Contract for reading and writing the activity sort order remotely, where a read may yield null.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.sort

import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder

interface ActivitySortOrderRemoteDataSource {
    suspend fun getActivitySortOrder(): ActivitySortOrder?
    suspend fun setActivitySortOrder(order: ActivitySortOrder)
}
