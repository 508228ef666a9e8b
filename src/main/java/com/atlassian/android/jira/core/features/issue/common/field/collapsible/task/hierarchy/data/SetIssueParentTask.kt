package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task

/**
 * Holds the current parent Task; the value can never be null.
 */
interface SetIssueParentTask {
    var value: Task
}
