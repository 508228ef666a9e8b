/*
 * Keeps the activity sort order, and the time it was written, in authenticated shared preferences,
 * and reads them back as an Expirable. A write stores the order first and then the current clock
 * time. A read compares the stored time with EXPIRY to choose Stale or Found.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.sort

import com.atlassian.android.jira.core.common.internal.util.android.activitySortOrder
import com.atlassian.android.jira.core.common.internal.util.android.activitySortOrderTimestamp
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import com.atlassian.mobilekit.module.datakit.Expirable
import javax.inject.Inject

class ActivitySortOrderLocalDataSourceImpl @Inject constructor(
    private val authenticatedSharedPrefs: AuthenticatedSharedPrefs,
    private val clock: DateTimeProvider
) : ActivitySortOrderLocalDataSource {

    override suspend fun setActivitySortOrder(order: ActivitySortOrder) {
        authenticatedSharedPrefs.put(AuthenticatedSharedPrefs.activitySortOrder, order)
        authenticatedSharedPrefs.put(AuthenticatedSharedPrefs.activitySortOrderTimestamp, clock.currentTimeMillis())
    }

    override suspend fun getActivitySortOrder(): Expirable<ActivitySortOrder> {
        val activitySortOrder = activitySortOrder
        // The check is strictly greater, so a value exactly 5000 ms old is still Found. If no
        // timestamp is stored, the default of 0 makes any realistic current time stale.
        val expired = (clock.currentTimeMillis() - activitySortOrderTimestamp) > ActivitySortOrderLocalDataSource.EXPIRY
        return if (expired) Expirable.Stale(activitySortOrder) else Expirable.Found(activitySortOrder)
    }

    private val activitySortOrder: ActivitySortOrder
        get() = authenticatedSharedPrefs.get(AuthenticatedSharedPrefs.activitySortOrder) ?: ActivitySortOrder.OLDEST_FIRST

    private val activitySortOrderTimestamp: Long
        get() = authenticatedSharedPrefs.get(AuthenticatedSharedPrefs.activitySortOrderTimestamp) ?: 0
}
