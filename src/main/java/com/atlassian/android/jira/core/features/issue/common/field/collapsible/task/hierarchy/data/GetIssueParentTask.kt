/*
 * Read-only view of a parent task, which may be null.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task

interface GetIssueParentTask {
    val value: Task?
}
