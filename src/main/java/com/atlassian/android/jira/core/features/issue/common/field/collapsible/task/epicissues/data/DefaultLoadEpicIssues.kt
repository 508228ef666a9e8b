/*
 * Streams the stored epic-issue tasks for an issue from the key-value store by reading its
 * epic-issues key and unwrapping each EpicIssues value into its task list.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import rx.Observable

class DefaultLoadEpicIssues(private val dao: KeyValueDao) : LoadEpicIssues {
    override fun load(issueKey: String): Observable<List<Task>> {
        val key = epicIssuesKey(issueKey)
        return dao.getStream(key).map(EpicIssues::tasks)
    }
}
