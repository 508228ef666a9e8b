package com.atlassian.jira.feature.issue.activity.history.data.local

import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryResult
import com.atlassian.android.jira.core.features.issue.common.field.history.data.local.LocalHistoryDataSource
import com.atlassian.kotlinx.coroutines.rx1.await
import org.joda.time.DateTime
import org.joda.time.Instant

/**
 * Reads the first page of the stored history (as many items as were stored first) and writes
 * history pages through the history store.
 */
class HistoryLocalDataSourceImpl(
    private val localHistoryDataSource: LocalHistoryDataSource
) : HistoryLocalDataSource {

    override suspend fun getHistory(issueId: Long): ExpirableResult<HistoryResult> =
        localHistoryDataSource
            .getHistory(issueId, 0, localHistoryDataSource.getHistoryInitialPageSize(issueId))
            .await()
            .value
            ?: ExpirableResult(HistoryResult(isLast = true, creationInfo = null, returnedHistoryItems = emptyList(), receivedDate = DateTime(Instant.EPOCH)))

    override suspend fun saveHistory(issueId: Long, historyResult: ExpirableResult<HistoryResult>) {
        localHistoryDataSource.saveHistory(issueId, historyResult).await()
    }
}
