/*
 * Adapts the shared user-field editing to the assignee field on the view-issue screen. One
 * UserFieldEditor, configured with AssigneeDelegate and the ASSIGNEE_VIEW_ISSUE picker mode,
 * receives every FieldEditor call with its arguments unchanged. Initialization, binding, accepting
 * edits and deactivation therefore follow that editor's behaviour and call order.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.assignee.presentation

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerMode
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

class AssigneeViewIssueFieldEditor @Inject constructor(
    fragmentManager: FragmentManager
) : FieldEditor {

    /**
     * Built once per instance. The picker mode is the only difference from
     * AssigneeCreateIssueFieldEditor, so changes to assignee picking belong in AssigneeDelegate or
     * UserFieldEditor.
     */
    private val userFieldEditor = UserFieldEditor(
        fragmentManager,
        AssigneeDelegate,
        UserPickerMode.ASSIGNEE_VIEW_ISSUE
    )

    override fun initEditor(parent: FieldView) = userFieldEditor.initEditor(parent)
    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) = userFieldEditor.bindEditor(parent, field, existingEdit)
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?) = userFieldEditor.acceptNewEdit(parent, field, existingEdit)
    override fun editorInactive(parent: FieldView, field: IssueField) = userFieldEditor.editorInactive(parent, field)
    override fun onParentUpdated(parent: FieldView) = userFieldEditor.onParentUpdated(parent)
}
