/*
 * Declares a repository for setting the activity sort order and observing it as a Flow, reading
 * with CACHE_THEN_NETWORK_IF_EXPIRED unless a source is given.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.sort

import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import com.atlassian.android.common.model.utils.ResultSource

import kotlinx.coroutines.flow.Flow

interface ActivitySortOrderRepository {
    suspend fun setActivitySortOrder(order: ActivitySortOrder)
    fun getActivitySortOrder(resultSource: ResultSource = ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED): Flow<ActivitySortOrder>
}
