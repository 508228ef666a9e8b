/*
 * Edits an issue's organisations field by opening a bottom-sheet picker seeded with the current
 * selection and reporting the result back to the parent field view. bindEditor reads the selection
 * from a pending edit or from the field content, requires an autocomplete URL from the edit
 * metadata, and shows the sheet under a tag built from the field key. editorInactive dismisses the
 * sheet with that same tag. A save sends an UPDATE edit wrapping the chosen organisations, and a
 * dismissal without a save cancels the edit.
 */
package com.atlassian.android.jira.core.features.issue.common.field.organisations

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest.EditType.UPDATE
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.organisations.Organisation
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.android.jira.core.features.issue.common.field.organisations.AllOrganisations
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import javax.inject.Inject

private const val ORGANISATIONS_BOTTOM_SHEET = "ORGANISATIONS_BOTTOM_SHEET"

/**
 * When the edit carries a non-null request payload, that payload is read as AllOrganisations and
 * unwrapped to its list. Otherwise the helper is asked for a list of organisations directly.
 */
fun IssueField.getOrganisationList(request: EditRequest?): List<Organisation>? {
    return if (request?.request != null) {
        getRequestElseContentAs<AllOrganisations>(request)?.organisations
    } else {
        getRequestElseContentAs(request)
    }
}

internal class OrganisationsFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager
) : FieldEditor {

    override fun onParentUpdated(parent: FieldView) { }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        fragmentManager.flushCallbacksAndDismiss(getEditorDialogTag(field))
    }

    override fun acceptNewEdit(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?
    ) = true

    override fun initEditor(parent: FieldView) { }

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        val selectedOrganisations = getSelectedOrganisations(field, existingEdit)
        // Fails with IllegalArgumentException when the edit metadata has no autocomplete URL,
        // before any sheet is shown.
        val autoCompleteUrl = field.requireEditMeta().autoCompleteUrl
            ?: throw IllegalArgumentException("organization field auto complete url cannot be null")
        // Set by onSave so that a dismissal coming after a save does not also cancel the edit.
        var didSaveEdit = false

        fragmentManager.displayBaseBottomSheetDialogFragment(
            tag = getEditorDialogTag(field),
            fragmentCreator = { createPickerFragment(autoCompleteUrl, selectedOrganisations, field.title) },
            onDialogReady = { baseFragment ->
                baseFragment.onSave = {
                    parent.onCompleteEdit(EditRequest(field.key, AllOrganisations(it), true, UPDATE))
                    didSaveEdit = true
                }
            },
            onDialogDismissed = {
                if (!didSaveEdit) {
                    parent.onCancelEdit()
                }
            }
        )
    }

    /**
     * Falls back to an empty list, so the picker opens with nothing selected when the field has no
     * value.
     */
    private fun getSelectedOrganisations(
        field: IssueField,
        existingEdit: EditRequest?
    ) = field.getOrganisationList(existingEdit) ?: emptyList()

    private fun createPickerFragment(
        autoCompleteUrl: String,
        selectedOrganisations: List<Organisation>,
        fieldName: String?
    ) = OrganisationsPickerFragment.newInstance(autoCompleteUrl, selectedOrganisations, fieldName)

    /**
     * For example, the key "customfield_1" gives "ORGANISATIONS_BOTTOM_SHEETcustomfield_1", so
     * each field gets its own sheet and editorInactive finds the one that bindEditor opened.
     */
    private fun getEditorDialogTag(field: IssueField) = ORGANISATIONS_BOTTOM_SHEET + field.key
}
