/*
 * Edits a date-and-time issue field through a DateTimePicker dialog, seeded from the pending edit
 * or the stored content. Picking a value or pressing remove sends an UPDATE request to the parent
 * FieldView, and cancelling calls onCancelEdit. The dialog is stored so that editorInactive can
 * close it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.datetime

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.android.jira.core.features.issue.common.field.text.datetime.DateTimePicker
import javax.inject.Inject
import org.joda.time.DateTime

class DateTimeFieldEditor @Inject constructor() : FieldEditor {
    var currentEditorDialog: DateTimePicker? = null

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        val context = parent.context
        val oldTime = field.extractTime(existingEdit)

        val onTimeSet = { time: DateTime ->
            parent.onCompleteEdit(EditRequest(field.key, time, true, EditRequest.EditType.UPDATE))
        }

        DateTimePicker(context, oldTime, onTimeSet).apply {
            // The value is looked up again without the now() fallback, so the remove button
            // appears only when the field or the pending edit actually holds a date-time.
            if (field.extractTimeNullable(existingEdit) != null) {
                addRemoveButton {
                    // A null value in the request clears the field.
                    parent.onCompleteEdit(EditRequest(field.key, null, true, EditRequest.EditType.UPDATE))
                }
            }
            setOnCancelListener { parent.onCancelEdit() }
            show()

            currentEditorDialog = this
        }
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        currentEditorDialog?.apply {
            // Replacing the cancel listener first keeps a dismiss from code from being reported to
            // the parent as a user cancel.
            setOnCancelListener {}
            dismiss()
        }
    }

    override fun initEditor(parent: FieldView) = Unit

    override fun onParentUpdated(parent: FieldView) = Unit

    private fun IssueField.extractTime(existingEdit: EditRequest?) = extractTimeNullable(existingEdit) ?: DateTime.now()

    private fun IssueField.extractTimeNullable(existingEdit: EditRequest?) = getRequestElseContentAs(DateTime::class.java, existingEdit)

    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean = true
}
