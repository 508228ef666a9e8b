/*
 * Opens a bottom sheet for editing the affected services field and reports the outcome back to its
 * FieldView. bindEditor shows an AffectedServicesFragment seeded with the field's autocomplete
 * URL, current selection and title. A save from the fragment becomes an UPDATE EditRequest through
 * onCompleteEdit, and closing without a save calls onCancelEdit. editorInactive dismisses the same
 * sheet, found by a tag built from the field key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.data.AffectedService
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import javax.inject.Inject

private const val AFFECTED_SERVICES_BOTTOM_SHEET = "AFFECTED_SERVICES_BOTTOM_SHEET"

class AffectedServicesFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager
) : FieldEditor {

    override fun initEditor(parent: FieldView) {
        // No op
    }

    override fun onParentUpdated(parent: FieldView) {
        // No op
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        fragmentManager.flushCallbacksAndDismiss(getEditorDialogTag(field))
    }

    override fun bindEditor(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?
    ) {
        // A null autocomplete URL throws IllegalArgumentException before any sheet is shown.
        val autoCompleteUrl =
            field.requireEditMeta().autoCompleteUrl
                ?: throw IllegalArgumentException("Affected services field auto complete url cannot be null")

        val selectedAffectedServices = getSelectedAffectedServices(field, existingEdit)

        // Captured by the callbacks below: set once onSave runs, so the last callback cancels the
        // edit only when the sheet closes without a save.
        var editCompleted = false
        fragmentManager.displayBaseBottomSheetDialogFragment(
            getEditorDialogTag(field),
            {
                AffectedServicesFragment.newInstance(autoCompleteUrl, selectedAffectedServices, field.title)
            },
            { fragment: AffectedServicesFragment ->
                fragment.onSave = { affectedServices ->
                    parent.onCompleteEdit(
                        EditRequest(field.key, affectedServices, true, EditRequest.EditType.UPDATE)
                    )
                    editCompleted = true
                }
            },
            {
                if (!editCompleted) {
                    parent.onCancelEdit()
                }
            }
        )
    }

    /**
     * Always true, so every new edit is accepted.
     */
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?) = true

    private fun getSelectedAffectedServices(
        field: IssueField,
        existingEdit: EditRequest?
    ): List<AffectedService> {
        return field.getAffectedServicesList(existingEdit) ?: emptyList()
    }

    /**
     * Appends the field key to the prefix, so key "x" gives "AFFECTED_SERVICES_BOTTOM_SHEETx";
     * each field gets its own sheet tag, and editorInactive finds the sheet bindEditor opened.
     */
    private fun getEditorDialogTag(field: IssueField) = "$AFFECTED_SERVICES_BOTTOM_SHEET${field.key}"
}
