/*
 * Loads history pages only from the remote data source and wraps each result as a remote,
 * timestamped ExpirableResult. Nothing is cached here.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data

import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.android.jira.core.features.issue.common.field.history.data.remote.RemoteHistoryDataSource
import javax.inject.Inject
import rx.Single
import java.util.Date

internal class HistoryRepositoryImpl @Inject constructor(
    private val remoteDataSource: RemoteHistoryDataSource
) : HistoryRepository {

    override fun getNextHistoryPage(issueId: Long, startAt: Int, maxResults: Int): Single<ExpirableResult<HistoryResult>> {
        return remoteDataSource.getHistory(issueId, startAt, maxResults)
            .map {
                // The timestamp is the epoch milliseconds at the moment the response is mapped,
                // not when the request started. Errors from the data source pass through without
                // being wrapped.
                ExpirableResult(
                    data = it,
                    resultType = ResultType.REMOTE,
                    timestamp = Date().time
                )
            }
    }
}
