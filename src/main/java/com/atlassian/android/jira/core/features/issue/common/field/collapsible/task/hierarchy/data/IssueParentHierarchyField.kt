/*
 * Contract for the collapsible parent-issue field. Callers refresh it, change its parent, read the
 * current parent id and clear it when done.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation.IssueParentUpdateParams
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskItem

internal interface IssueParentHierarchyField : CollapsibleField {

    fun refresh()

    fun updateIssueParent(params: IssueParentUpdateParams)

    fun clear()

    fun getParentId(): Long?

    interface Factory {
        // Each call binds the tap callback of the parent task row and the callback of its
        // change-parent menu entry.
        fun create(
            openTask: (TaskItem) -> Unit,
            changeParent: (TaskItem) -> Unit
        ): IssueParentHierarchyField
    }
}
