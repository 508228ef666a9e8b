/*
 * Declares the data operations on an issue's worklogs: paged loading, a time-spent hint, and add,
 * edit and delete. Page results come wrapped in ExpirableResult.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import rx.Completable
import rx.Observable
import rx.Single

interface WorklogRepository {

    fun getFirstWorklogPage(issueId: Long, source: ResultSource): Observable<ExpirableResult<WorklogResult>>

    /**
     * Later pages are requested by startAt and maxResults and arrive as a Single. The first page
     * comes as an Observable chosen by ResultSource.
     */
    fun getNextWorklogPage(issueId: Long, startAt: Int, maxResults: Int): Single<ExpirableResult<WorklogResult>>

    fun getTimeSpentHint(issueId: Long, defaultValue: String = "8h"): Single<String>

    fun add(issueId: Long, worklogEditParams: WorklogEditParams): Single<WorklogItem>

    fun edit(worklogItem: WorklogItem, worklogEditParams: WorklogEditParams): Single<WorklogItem>

    fun delete(worklogItem: WorklogItem): Completable
}
