/*
 * Builds the sub-tasks section of an issue. The header carries the sub-task count, and each task
 * in the field's TaskList gets one viewing row, followed by a trailing row for creating a
 * sub-task. createSubTask puts that trailing row into editing with an editor request and expands
 * the section; cancelCreate drops the request and returns the row to viewing. Whether the section
 * shows and whether it can collapse are both read from those rows: a create row in editing keeps
 * the section visible even with no tasks and stops it collapsing.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.data

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleFieldManager
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation.CreateSubTaskEditorModel
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.subTask
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskItem
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskList
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.data.CreateSubTaskContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.data.createSubTaskField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.mobilekit.javaextensions.Optional

internal class SubTasksFieldManager(
    private val openTask: (TaskItem) -> Unit,
    private val createSubTask: () -> Unit,
    private val onCancel: () -> Unit,
    private val editorListener: ViewInfo.FieldEditListener
) : CollapsibleFieldManager<Unit>(
    editorListener = editorListener,
    fieldId = IssueFieldId.SUBTASKS.id
) {

    override fun getHeaderContent(
        issueField: IssueField,
        isCollapsed: Boolean,
        onHeaderClicked: () -> Unit
    ): HeaderContent {
        // The count drives the description: an empty list shows none, and three tasks show "3".
        val taskList = issueField.getContentAs(TaskList::class.java)

        return HeaderContent(
            title = HeaderContent.Title.StringResourceTitle(R.string.epic_subtasks_field_title),
            description = if (taskList.isEmpty()) Optional.Empty else Optional.Value(taskList.size.toString()),
            isCollapsed = isCollapsed,
            onClicked = onHeaderClicked
        )
    }

    // Task items first, followed by the "create sub-task" item
    override fun getContent(issueField: IssueField): List<FieldLineItem<*>> {
        // createSubTask here is the constructor callback, not the method of the same name. A fresh
        // create field is built on each call.
        val createField = createSubTaskField(createSubTask, onCancel)

        return issueField
            .getContentAs(TaskList::class.java)
            .map { task ->
                val taskField = subTask(task, openTask)
                // Each task row starts in VIEWING with an AppTask accessor, and all rows share the
                // one editor listener.
                FieldLineItem(
                    ViewInfo(
                        field = taskField,
                        state = ViewInfo.State.VIEWING,
                        editListener = editorListener,
                        fieldAccessor = FieldAccessor(KnownType.AppTask, taskField)
                    )
                )
            } + FieldLineItem(
            ViewInfo(
                field = createField,
                state = ViewInfo.State.VIEWING,
                editListener = editorListener,
                fieldAccessor = FieldAccessor(KnownType.AppCreateSubTask, createField)
            )
        )
    }

    /**
     * getContent always appends the create row, so more than one row means at least one task. A
     * single row shows only when it is not viewing, e.g. no tasks but the create row in EDITING.
     * An empty list stays hidden.
     */
    override fun isVisible(content: List<FieldLineItem<*>>) = content.size > 1 ||
            (content.size == 1 && !content[0].viewInfo.isViewing())

    /**
     * The section is collapsible only while the create row is viewing, so an open editor cannot be
     * folded away. The content must hold a row whose content is CreateSubTaskContent, or first
     * throws NoSuchElementException.
     */
    override fun isCollapsible(content: List<FieldLineItem<*>>) = content
        .first { (viewInfo) ->
            viewInfo
                .content
                .content is CreateSubTaskContent
        }
        .viewInfo
        .isViewing()

    /**
     * Only the row keyed as the create-sub-task field is reset: its request is cleared and it goes
     * back to VIEWING. Every other row comes back unchanged.
     */
    fun cancelCreate() = updateItems { viewInfo ->
        val content = viewInfo.content

        when (content.key) {
            "com.atlassian.jira.feature.issue:create_sub_task" -> viewInfo
                .withRequest(null)
                .withState(ViewInfo.State.VIEWING)
            else -> viewInfo
        }
    }

    /**
     * Keeps any existing request so an open editor model survives repeated calls. The field opens, so the row shows.
     */
    fun createSubTask() = updateItems(isCollapsed = false) { viewInfo ->
        val content = viewInfo.content

        // This matches the same key as cancelCreate, so the two calls move the one create row
        // between EDITING and VIEWING.
        when (content.key) {
            "com.atlassian.jira.feature.issue:create_sub_task" -> viewInfo
                .withRequest(
                    viewInfo.request ?: EditRequest(
                        content.key,
                        CreateSubTaskEditorModel(),
                        false,
                        EditRequest.EditType.UPDATE
                    )
                )
                .withState(ViewInfo.State.EDITING)
            else -> viewInfo
        }
    }
}
