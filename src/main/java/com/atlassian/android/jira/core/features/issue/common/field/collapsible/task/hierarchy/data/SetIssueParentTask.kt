package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task

/**
 * Holds the current parent Task; null when the issue has no parent.
 */
interface SetIssueParentTask {
    var value: Task?
}
