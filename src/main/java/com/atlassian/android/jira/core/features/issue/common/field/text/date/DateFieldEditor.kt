/*
 * Shows a date picker dialog for editing a date-valued issue field and reports the outcome to the
 * hosting FieldView. bindEditor seeds the dialog from the pending edit, falling back to the stored
 * content. Each user action ends in onCompleteEdit or onCancelEdit on the parent. The dialog is
 * kept in a field so that editorInactive can close it later.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.date

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.android.jira.core.features.issue.common.field.text.date.ClearableDatePickerDialog
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import javax.inject.Inject
import org.joda.time.DateTime

class DateFieldEditor @Inject constructor() : FieldEditor {

    var currentEditorDialog: ClearableDatePickerDialog? = null

    override fun initEditor(parent: FieldView) = Unit

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        val existingDate = field.getRequestElseContentAs(DateTime::class.java, existingEdit)
        // With no existing date the picker opens on the current moment. The remove button below is
        // keyed on the nullable value, so an empty field offers nothing to clear.
        val oldDate = existingDate ?: DateTime()
        val context = parent.context.asMaterial3(swapColorToM3 = true)

        val pickDate: (DateTime) -> Unit = { date ->
            parent.onCompleteEdit(EditRequest(field.key, date, isUpdatingContent = true, EditRequest.EditType.UPDATE))
        }

        ClearableDatePickerDialog(context, oldDate, pickDate)
            .apply {
                if (existingDate != null) {
                    // Removal sends an UPDATE whose value is null, which clears the field.
                    addRemoveButton { removePrevValue(parent, field) }
                }
                setOnCancelListener { parent.onCancelEdit() }
                show()
                currentEditorDialog = this
            }
    }

    override fun onParentUpdated(parent: FieldView) = Unit

    private fun removePrevValue(parent: FieldView, field: IssueField) {
        parent.onCompleteEdit(EditRequest(field.key, null, isUpdatingContent = true, EditRequest.EditType.UPDATE))
    }

    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean = true

    override fun editorInactive(parent: FieldView, field: IssueField) {
        currentEditorDialog?.apply {
            // The cancel listener is emptied before dismissing, so closing the dialog from code is
            // not reported to the parent as a user cancel.
            setOnCancelListener {}
            dismiss()
        }
    }
}
