/*
 * Holds the latest parent task in a volatile field, so a write is visible across threads.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task

internal class DefaultIssueParentTaskAccessor : IssueParentTaskAccessor {
    @Volatile
    override var value: Task? = null
}
