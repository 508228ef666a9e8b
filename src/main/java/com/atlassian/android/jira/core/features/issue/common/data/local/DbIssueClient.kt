/*
 * Loads an issue with its fields by numeric id or by key as RxJava Singles, and reads or writes
 * raw linked-issue content through suspend calls.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import rx.Single

@Deprecated("")
interface DbIssueClient {

    fun getIssue(issueId: Long): Single<DbIssueWithFields>

    fun getIssue(key: String): Single<DbIssueWithFields>

    suspend fun getLinkedIssues(issueId: Long): DbIssueFieldResult?

    suspend fun updateIssueLinks(issueId: Long, rawContent: String)
}
