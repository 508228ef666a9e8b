/*
 * Contract for loading one page of an issue's history, wrapped with expiry details.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data

import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import rx.Single

interface HistoryRepository {
    fun getNextHistoryPage(issueId: Long, startAt: Int, maxResults: Int): Single<ExpirableResult<HistoryResult>>
}
