/*
 * Declares the contract for getting an issue's tasks as an RxJava Observable, given the issue key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task

import rx.Observable

interface LoadEpicIssues {

    fun load(issueKey: String): Observable<List<Task>>
}
