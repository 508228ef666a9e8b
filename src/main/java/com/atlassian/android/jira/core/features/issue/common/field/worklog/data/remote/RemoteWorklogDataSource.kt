package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogResult
import rx.Completable
import rx.Observable
import rx.Single

/**
 * Coordinates data operations to the two backends (GraphQL & REST).
 */
interface RemoteWorklogDataSource {

    /**
     * @return a page of the worklogs for the given [issueId]
     */
    fun getWorklogs(issueId: Long, startAt: Int, maxResults: Int): Single<WorklogResult>

    /**
     * @return the view issue model which contains the time tracking data
     */
    fun getTimeTrackingStream(issueId: Long): Observable<RestIssue>

    /**
     * POSTs a worklog and maps to the [WorklogItem] response
     */
    fun addWorklogItem(issueId: Long, params: WorklogEditParams): Single<WorklogItem>

    /**
     * Deletes a worklog
     */
    fun deleteWorklogItem(issueId: Long, worklogId: Long): Completable

    /**
     * PUTs a worklog and maps to the [WorklogItem] response
     */
    fun updateWorklogItem(issueId: Long, worklogId: Long, params: WorklogEditParams): Single<WorklogItem>
}
