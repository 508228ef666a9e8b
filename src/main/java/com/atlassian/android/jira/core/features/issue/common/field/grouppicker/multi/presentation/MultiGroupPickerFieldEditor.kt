/*
 * Lets the user edit a multi-group picker issue field in a bottom sheet. bindEditor takes the
 * current groups from the pending edit or the field, then opens the sheet under a tag made from
 * the field key. Saving sends an UPDATE edit request, while dismissing without saving cancels the
 * edit. editorInactive uses the same tag to reach that field's sheet.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import javax.inject.Inject

/**
 * Prefix for the sheet tag; getEditorDialogTag appends the field key so each field gets its own
 * tag.
 */
private const val MULTI_GROUP_PICKER_BOTTOM_SHEET = "MULTI_GROUP_PICKER_BOTTOM_SHEET"

class MultiGroupPickerFieldEditor @Inject constructor(private val fragmentManager: FragmentManager) : FieldEditor {

    override fun initEditor(parent: FieldView) {
        // no-op
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        // Uses the same tag as bindEditor, so only this field's sheet is affected.
        fragmentManager.flushCallbacksAndDismiss(getEditorDialogTag(field))
    }

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        val selectedGroups = getSelectedGroups(field, existingEdit)
        // Local to each bind; set on save so the later dismissal is not treated as a cancel.
        var saved = false

        fragmentManager.displayBaseBottomSheetDialogFragment(
            tag = getEditorDialogTag(field),
            fragmentCreator = {
                MultiGroupPickerFragment.newInstance(selectedGroups, field.title, emptyList())
            },
            onDialogReady = { container ->
                container.onSave = { selected ->
                    parent.onCompleteEdit(EditRequest(field.key, selected, true, EditRequest.EditType.UPDATE))
                    saved = true
                }
            },
            onDialogDismissed = {
                if (!saved) {
                    // Reached only when the sheet closes without a save.
                    parent.onCancelEdit()
                }
            }
        )
    }

    /**
     * Every new edit is accepted.
     */
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean = true

    override fun onParentUpdated(parent: FieldView) {
        // no-op
    }

    /**
     * A null list becomes an empty selection.
     */
    private fun getSelectedGroups(field: IssueField, existingEdit: EditRequest?): List<Group> =
        field.getMultiGroupPickerList(existingEdit) ?: emptyList()

    /**
     * For a field key "x", the tag is "MULTI_GROUP_PICKER_BOTTOM_SHEETx".
     */
    private fun getEditorDialogTag(editorDialogTag: IssueField) = MULTI_GROUP_PICKER_BOTTOM_SHEET + editorDialogTag.key
}
