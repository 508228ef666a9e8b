package com.atlassian.jira.feature.issue.activity.history.data.local

import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryResult

/**
 * The issue's history as it is stored on the device.
 */
interface HistoryLocalDataSource {
    /**
     * The stored first page of the history; an empty history when none is stored.
     */
    suspend fun getHistory(issueId: Long): ExpirableResult<HistoryResult>

    suspend fun saveHistory(issueId: Long, historyResult: ExpirableResult<HistoryResult>)
}
