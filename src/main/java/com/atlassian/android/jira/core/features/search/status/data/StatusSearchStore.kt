/*
 * Contract for fetching statuses as one-shot Single results, either all statuses or one project's.
 */
package com.atlassian.android.jira.core.features.search.status.data

import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import rx.Single

interface StatusSearchStore {

    fun getAllStatuses(): Single<List<Status>>

    fun getStatuses(projectKey: String): Single<List<Status>>
}
