/*
 * Supplies an issue's field ordering as an observable data source, chosen by issue, project, issue
 * type and result source.
 */
package com.atlassian.android.jira.core.features.issue.view.screen.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.DataSource
import rx.Observable

interface ScreenStore {
    fun getFieldOrdering(issueId: Long, projectId: Long, issueTypeId: Long, resultSource: ResultSource): Observable<DataSource<FieldOrder>>
}
