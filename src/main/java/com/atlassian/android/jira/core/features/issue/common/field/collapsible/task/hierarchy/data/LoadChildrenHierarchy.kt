/*
 * Loads an issue's child tasks by id, emitting lists through an RxJava Observable.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import rx.Observable

interface LoadChildrenHierarchy {
    fun execute(issueId: Long): Observable<out List<Task>>
}
