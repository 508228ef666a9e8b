/*
 * Streams an issue's child tasks from the key-value store under its hierarchy key, converting
 * every stored child to a Task each time the stream emits.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task

import rx.Observable

class DefaultLoadChildrenHierarchy(
    private val dao: KeyValueDao
) : LoadChildrenHierarchy {

    override fun execute(issueId: Long): Observable<out List<Task>> =
        dao.getStream(issueHierarchyKey(issueId))
            .map { it.childIssues.children.map(DbSimplifiedIssue::toModel) }
}
