/*
 * Adapts a ResponderFieldEditorDelegate to the FieldEditor contract. Binding is forwarded with the
 * injected FragmentManager and GetIssueId, every new edit is accepted, and the other lifecycle
 * calls do nothing.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.presentation

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

internal class RespondersFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val getIssueId: GetIssueId,
    private val delegate: ResponderFieldEditorDelegate
) : FieldEditor {

    /**
     * Binding is the only step that does work here, so any editor setup has to happen inside the
     * delegate's bindEditor.
     */
    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        delegate.bindEditor(parent, field, existingEdit, fragmentManager, getIssueId)
    }

    /**
     * Returns true for any existing edit, so this editor never refuses a new edit.
     */
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?) = true

    override fun editorInactive(parent: FieldView, field: IssueField) {
        /*no-op*/
    }

    override fun initEditor(parent: FieldView) {
        /*no-op*/
    }

    override fun onParentUpdated(parent: FieldView) {
        /*no-op*/
    }
}
