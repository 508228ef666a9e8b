package com.atlassian.jira.feature.issue.activity.history.data.local

import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryResult
import com.atlassian.android.jira.core.features.issue.common.field.history.data.local.LocalHistoryDataSource
import com.atlassian.kotlinx.coroutines.rx1.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Instant

/**
 * Reads the first page of the stored history (as many items as were stored first) and writes
 * history pages through the history store, on the IO dispatcher: the store's queries run on the thread that asks, and
 * the issue screen's fetch may ask from the main thread.
 */
class HistoryLocalDataSourceImpl(
    private val localHistoryDataSource: LocalHistoryDataSource
) : HistoryLocalDataSource {

    override suspend fun getHistory(issueId: Long): ExpirableResult<HistoryResult> = withContext(Dispatchers.IO) {
        localHistoryDataSource
            .getHistory(issueId, 0, localHistoryDataSource.getHistoryInitialPageSize(issueId))
            .await()
            .value
            ?: ExpirableResult(HistoryResult(isLast = true, creationInfo = null, returnedHistoryItems = emptyList(), receivedDate = DateTime(Instant.EPOCH)))
    }

    override suspend fun saveHistory(issueId: Long, historyResult: ExpirableResult<HistoryResult>) = withContext(Dispatchers.IO) {
        localHistoryDataSource.saveHistory(issueId, historyResult).await()
    }
}
