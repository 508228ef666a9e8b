/*
 * Builds the collapsible section that shows an issue's parent task. getContent reads the field's
 * content as a Task and passes it with openTask to the imported parent function. The result goes
 * into a single read-only VIEWING line item whose accessor casts to the AppTask type. Missing Task
 * content gives no items, and isVisible then hides the section.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.parent.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleFieldManager
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskItem
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.parent
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.base.SimpleCastFieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.mobilekit.javaextensions.Optional

class ParentFieldManager(
    private val openTask: (TaskItem) -> Unit
) : CollapsibleFieldManager<Unit>(IssueFieldId.PARENT.id, null) {

    /**
     * The header never has a description, and a missing title becomes an empty string rather than
     * null.
     */
    override fun getHeaderContent(issueField: IssueField, isCollapsed: Boolean, onHeaderClicked: () -> Unit): HeaderContent = HeaderContent(
        title = issueField.title ?: "",
        description = Optional.Empty,
        isCollapsed = isCollapsed,
        onClicked = onHeaderClicked
    )

    /**
     * Yields at most one item. The other ViewInfo options are left null or false, so only the
     * parent view data and its accessor are set.
     */
    override fun getContent(issueField: IssueField): List<FieldLineItem<*>> =
        issueField.getNullableContentAs(Task::class.java)?.run {
            parent(this, openTask)
        }?.let { parentViewInfo ->
            listOf(
                FieldLineItem(
                    ViewInfo(
                        parentViewInfo,
                        ViewInfo.State.VIEWING,
                        null,
                        null,
                        false,
                        null,
                        null,
                        SimpleCastFieldAccessor(IssueFieldType.KnownType.AppTask, parentViewInfo)
                    )
                )
            )
        } ?: emptyList()

    /**
     * Shown only when getContent produced an item.
     */
    override fun isVisible(content: List<FieldLineItem<*>>): Boolean = content.isNotEmpty()

    /**
     * Always collapsible, whatever the content.
     */
    override fun isCollapsible(content: List<FieldLineItem<*>>): Boolean = true
}
