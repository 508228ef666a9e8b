/*
 * Contract for an issue's on-device worklog cache. Both reads return a Single with the
 * WorklogResult wrapped in Expirable and ExpirableResult, one read taking a page range and the
 * other taking none. Save and delete return a Completable that carries no value.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local

import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogResult
import com.atlassian.mobilekit.module.datakit.Expirable
import rx.Completable
import rx.Single

interface LocalWorklogDataSource {

    fun getWorklogs(
        issueId: Long,
        startAt: Int,
        maxResults: Int
    ): Single<Expirable<ExpirableResult<WorklogResult>>>

    fun getAllWorklogs(issueId: Long): Single<Expirable<ExpirableResult<WorklogResult>>>

    fun saveWorklog(
        issueId: Long,
        worklogResult: ExpirableResult<WorklogResult>
    ): Completable

    fun deleteWorklogs(issueId: Long): Completable
}
