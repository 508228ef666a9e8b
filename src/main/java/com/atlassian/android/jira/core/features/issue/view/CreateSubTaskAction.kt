/*
 * Starts sub-task creation when any issue types are given, and otherwise shows a dialog that
 * sub-tasks are not supported. After the field manager creates the sub-task, it looks up the
 * create-sub-task item. If that item is editing, its editor model is rebuilt so the typed title is
 * kept, the first issue type is selected and the whole list is offered. The rebuilt item goes to
 * the field manager and to the presenter as an incomplete edit.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation.CreateSubTaskEditorModel
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType

class CreateSubTaskAction(
    private val issueTypes: List<IssueType>,
    private val presenter: ViewIssuePresenter
) : Function0<Unit> {
    override fun invoke() {
        if (issueTypes.isNotEmpty()) {
            presenter.subTasksFieldManager.createSubTask()
            val info =
                presenter.getItemInfo("com.atlassian.jira.feature.issue:create_sub_task")
            if (info?.isEditing == true) {
                // An editing item is expected to carry a request, and the !! throws if it does
                // not.
                val request = info.request!!
                // Only the title is kept from the current model, while the selected type and the
                // list come from issueTypes.
                val (title) = request.getRequestAs(CreateSubTaskEditorModel::class.java)
                val updatedItem =
                    info.withRequest(
                        EditRequest(
                            request.fieldKey,
                            CreateSubTaskEditorModel(title, issueTypes[0], issueTypes),
                            true,
                            EditRequest.EditType.UPDATE
                        )
                    )
                presenter.subTasksFieldManager.updateItem(updatedItem)
                presenter.onIncompleteEdit(updatedItem, true)
            }
        } else {
            presenter.view.showSubtaskNotSupportedDialog()
        }
    }

}
