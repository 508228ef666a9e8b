/*
 * Fetches statuses from the remote store, either all of them or one project's, converts them to
 * models and runs both lists through one shared ordering step, so both methods return lists shaped
 * the same way.
 */
package com.atlassian.android.jira.core.features.search.status.data

import com.atlassian.android.jira.core.features.issue.common.field.text.status.toModel
import com.atlassian.android.jira.core.features.search.status.data.remote.RemoteStatusSearchStore
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import rx.Single

class DefaultStatusSearchStore(
    private val remoteStatusSearchStore: RemoteStatusSearchStore,
) : StatusSearchStore {

    override fun getAllStatuses(): Single<List<Status>> {
        return remoteStatusSearchStore.getAllStatuses()
            .map { it.toModel() }
            .map(::distinctlySortedByCategory)
    }

    override fun getStatuses(projectKey: String): Single<List<Status>> {
        return remoteStatusSearchStore.getStatuses(projectKey)
            .map { issueTypes ->
                val statuses = mutableListOf<Status>()
                // Each entry holds one issue type's statuses, so a status shared by several issue
                // types is added once per type here and removed by name later.
                issueTypes.forEach { issueType ->
                    statuses.addAll(issueType.statuses.toModel())
                }
                statuses as List<Status>
            }
            .map(::distinctlySortedByCategory)
    }

    /**
     * Groups the statuses by the categories [DisplayStatusCategory] in a fixed order. Within each category the
     * statuses are made unique by name and sorted by their names.
     */
    private fun distinctlySortedByCategory(statuses: List<Status>): List<Status> {
        // The order of these keys is the order of the groups in the result; a status whose
        // category key matches none of them is left out.
        val allStateCategories = listOf(
            DisplayStatusCategory.TO_DO.key,
            DisplayStatusCategory.UNDEFINED.key,
            DisplayStatusCategory.IN_PROGRESS.key,
            DisplayStatusCategory.DONE.key
        )
        // distinctBy keeps the first status with each name, and since it runs per category, the
        // same name under two categories yields two entries.
        return allStateCategories.map { category ->
            val uniqueAndSortedStatuses = statuses
                .filter { status -> status.category?.key == category }
                .distinctBy { status -> status.name }
                .sortedBy { status -> status.name }
            // Example: sorted Blocked, In Progress, Review in category In Progress becomes In
            // Progress, Blocked, Review; each part keeps the name order.
            val toNamedCategory = mutableListOf<Status>()
            val others = mutableListOf<Status>()
            uniqueAndSortedStatuses.forEach { status ->
                if (status.name == status.category?.name) toNamedCategory.add(status)
                else others.add(status)
            }

            // statuses named like their category come first, followed by the rest
            listOf(toNamedCategory, others).flatten()
        }.flatten()
    }
}
