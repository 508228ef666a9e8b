/*
 * Declares the remote source that fetches one page of an issue's history, starting at startAt with
 * up to maxResults items.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryResult
import rx.Single

interface RemoteHistoryDataSource {

    fun getHistory(issueId: Long, startAt: Int, maxResults: Int): Single<HistoryResult>

}
