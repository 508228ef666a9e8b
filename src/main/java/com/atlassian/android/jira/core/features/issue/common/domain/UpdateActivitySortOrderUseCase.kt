/*
 * Persists the chosen activity sort order by passing it straight to the sort order repository.
 */
package com.atlassian.android.jira.core.features.issue.common.domain

import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderRepository
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import javax.inject.Inject

class UpdateActivitySortOrderUseCase @Inject constructor(
    val repository: ActivitySortOrderRepository
) {

    /**
     * Suspends until the repository stores the order; no validation happens here.
     */
    suspend fun execute(order: ActivitySortOrder) {
        repository.setActivitySortOrder(order)
    }
}
