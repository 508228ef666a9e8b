/*
 * Edits a single group picker field in a bottom sheet whose tag is tied to the field. bindEditor
 * opens SingleGroupPickerFragment with the current Group. A chosen group becomes an UPDATE
 * EditRequest passed to the parent. A cancel is reported only when the sheet is dismissed without
 * a choice. editorInactive closes the same sheet by tag.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.single

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import javax.inject.Inject

private const val SINGLE_GROUP_PICKER_BOTTOM_SHEET =
    "SINGLE_GROUP_PICKER_BOTTOM_SHEET"

class SingleGroupPickerFieldEditor @Inject constructor(private val fragmentManager: FragmentManager) : FieldEditor {
    override fun editorInactive(parent: FieldView, field: IssueField) {
        // Uses the same per-field tag as bindEditor, so only this field's sheet is closed.
        fragmentManager.flushCallbacksAndDismiss(getEditorDialogTag(field))
    }

    override fun onParentUpdated(parent: FieldView) {
        // do nothing
    }

    override fun bindEditor(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?
    ) {
        val selectedGroups = getSelectedGroups(field, existingEdit)
        // Set after a group is chosen so the dismiss callback does not also report a cancel for
        // the finished edit.
        var completed = false
        fragmentManager.displayBaseBottomSheetDialogFragment(
            getEditorDialogTag(field),
            fragmentCreator = { SingleGroupPickerFragment.newInstance(selectedGroups) },
            onDialogReady = {
                it.onGroupSelected = { group ->
                    parent.onCompleteEdit(
                        EditRequest(
                            field.key,
                            group,
                            true,
                            EditRequest.EditType.UPDATE
                        )
                    )
                    completed = true
                }
            },
            onDialogDismissed = {
                if (!completed) {
                    parent.onCancelEdit()
                }
            }
        )
    }

    private fun getSelectedGroups(field: IssueField, existingEdit: EditRequest?): Group? =
        field.getRequestElseContentAs(Group::class.java, existingEdit)

    private fun getEditorDialogTag(field: IssueField): String {
        // Appending the key keeps tags distinct per field: key "customfield_1" gives
        // "SINGLE_GROUP_PICKER_BOTTOM_SHEETcustomfield_1".
        return SINGLE_GROUP_PICKER_BOTTOM_SHEET + field.key
    }

    /**
     * No check is made: true is returned for every field and existing edit.
     */
    override fun acceptNewEdit(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?
    ): Boolean = true

    override fun initEditor(parent: FieldView) {
        // do nothing
    }
}
