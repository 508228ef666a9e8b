/*
 * Contract for the on-device history store: report an initial page size for an issue, serve pages
 * wrapped with expiry data, and save a fetched result for an issue. It uses RxJava 1 types, unlike
 * the DAO's RxJava 2 Single.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data.local

import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryResult
import com.atlassian.mobilekit.module.datakit.Expirable
import rx.Completable
import rx.Single

interface LocalHistoryDataSource {

    fun getHistoryInitialPageSize(issueId: Long): Int

    fun getHistory(
        issueId: Long,
        startAt: Int,
        maxResults: Int
    ): Single<Expirable<ExpirableResult<HistoryResult>>>

    /**
     * Takes the whole expirable result, so expiry data is saved along with the history.
     */
    fun saveHistory(issueId: Long, historyResult: ExpirableResult<HistoryResult>): Completable
}
