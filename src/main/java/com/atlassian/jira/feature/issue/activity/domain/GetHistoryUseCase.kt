package com.atlassian.jira.feature.issue.activity.domain

import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryRepository
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryResult
import com.atlassian.kotlinx.coroutines.rx1.await
import javax.inject.Inject

/**
 * Reads the next page of the issue's change history, starting after the entries already shown.
 */
class GetHistoryUseCase @Inject constructor(
    private val historyRepository: HistoryRepository
) {
    suspend fun execute(issueId: Long, startAt: Int, maxResults: Int): HistoryResult =
        historyRepository.getNextHistoryPage(issueId, startAt, maxResults).await().data
}
