/*
 * Contract for the collapsible child-issues field. Callers register callbacks for edit-state
 * changes and incomplete edits, can start inline creation, and refresh or clear the field. Its
 * Factory binds callbacks for opening a task, creating an issue in full and field edit events.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskItem
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters

internal interface IssueChildrenHierarchyField : CollapsibleField {

    var onEditStateChange: ((isEditing: Boolean) -> Unit)?

    var onIncompleteEdit: ((ViewInfo<*>, Boolean) -> Unit)?

    fun showInlineCreate()

    fun refresh()

    fun clear()

    interface Factory {
        fun create(
            openTask: (TaskItem) -> Unit,
            createIssueInFull: (CreateIssueParameters) -> Unit,
            fieldEditListener: ViewInfo.FieldEditListener
        ): IssueChildrenHierarchyField
    }
}
