/*
 * Declares local storage for the activity sort order, whose reads come back as an Expirable so
 * callers can tell a fresh value from a stale one.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.sort

import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import com.atlassian.mobilekit.module.datakit.Expirable

import java.util.concurrent.TimeUnit

interface ActivitySortOrderLocalDataSource {
    companion object {
        /**
         * 5000 ms, the age past which a stored order counts as stale.
         */
        val EXPIRY = TimeUnit.SECONDS.toMillis(5)
    }

    suspend fun setActivitySortOrder(order: ActivitySortOrder)
    suspend fun getActivitySortOrder(): Expirable<ActivitySortOrder>
}
