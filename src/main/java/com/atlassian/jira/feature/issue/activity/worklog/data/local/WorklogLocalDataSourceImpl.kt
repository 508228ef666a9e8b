package com.atlassian.jira.feature.issue.activity.worklog.data.local

import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogResult
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.LocalWorklogDataSource
import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.mobilekit.module.datakit.Expirable

/**
 * Reads and writes the whole stored work log through the work log store.
 */
class WorklogLocalDataSourceImpl(
    private val localWorklogDataSource: LocalWorklogDataSource
) : WorklogLocalDataSource {

    override suspend fun getWorklogResult(issueId: Long): Expirable<WorklogResult> =
        when (val stored = localWorklogDataSource.getAllWorklogs(issueId).await()) {
            is Expirable.Found -> Expirable.Found(stored.nonNullValue.data)
            is Expirable.Stale -> Expirable.Stale(stored.nonNullValue.data)
            Expirable.Expired -> Expirable.Expired
            Expirable.NotFound -> Expirable.NotFound
        }

    override suspend fun saveWorklogResult(issueId: Long, worklogResult: WorklogResult) {
        localWorklogDataSource.saveWorklog(issueId, ExpirableResult(worklogResult)).await()
    }
}
