package com.atlassian.jira.feature.issue.activity.worklog.data.local

import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogResult
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.LocalWorklogDataSource
import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.mobilekit.module.datakit.Expirable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads and writes the whole stored work log through the work log store, on the IO dispatcher: the store's queries run
 * on the thread that asks, and the issue screen's fetch may ask from the main thread.
 */
class WorklogLocalDataSourceImpl(
    private val localWorklogDataSource: LocalWorklogDataSource
) : WorklogLocalDataSource {

    override suspend fun getWorklogResult(issueId: Long): Expirable<WorklogResult> = withContext(Dispatchers.IO) {
        when (val stored = localWorklogDataSource.getAllWorklogs(issueId).await()) {
            is Expirable.Found -> Expirable.Found(stored.nonNullValue.data)
            is Expirable.Stale -> Expirable.Stale(stored.nonNullValue.data)
            Expirable.Expired -> Expirable.Expired
            Expirable.NotFound -> Expirable.NotFound
        }
    }

    override suspend fun saveWorklogResult(issueId: Long, worklogResult: WorklogResult) = withContext(Dispatchers.IO) {
        localWorklogDataSource.saveWorklog(issueId, ExpirableResult(worklogResult)).await()
    }
}
