/*
 * Contract for fetching every issue type as app models, emitted once through an RxJava Single.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import rx.Single

interface IssueTypesStore {

    fun getAllIssueTypes(): Single<List<IssueType>>
}
