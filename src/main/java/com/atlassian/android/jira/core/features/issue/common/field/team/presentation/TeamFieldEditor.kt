/*
 * Opens a bottom-sheet team picker for one field, seeded with the current team and the field's
 * required flag. It reports the outcome to the parent view. A save sends an update edit request
 * for the field's key, and closing the sheet without a save cancels the edit. A tag built from the
 * field key ties the sheet that bindEditor opens to the one that editorInactive dismisses.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.presentation

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.android.jira.core.features.issue.common.field.team.data.TeamContent
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import javax.inject.Inject

class TeamFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val viewModelFactory: TeamPickerViewModel.Factory
) : FieldEditor {
    override fun initEditor(parent: FieldView) {}

    /**
     * Every new edit is accepted, whatever the field or existing edit.
     */
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean = true

    override fun onParentUpdated(parent: FieldView) {}

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        // The picker is seeded from the existing edit request or the field content, using the same
        // lookup as the display class.
        val storedValue = field.getRequestElseContentAs(TeamContent::class.java, existingEdit)
        val isRequired = field.requireEditMeta().isRequired
        // The save callback sets this flag and the closing callback reads it. A save followed by
        // the sheet closing therefore reports only completion and never also a cancellation.
        var completed = false

        fragmentManager.displayBaseBottomSheetDialogFragment(
            getEditorDialogTag(field),
            {
                TeamPickerFragment(
                    viewModelFactory
                ).apply {
                    arguments = TeamPickerFragmentArgs(
                        selectedTeam = storedValue,
                        isRequired = isRequired
                    ).toBundle()
                }
            },
            { it: TeamPickerFragment ->
                it.onSave = { content ->
                    parent.onCompleteEdit(EditRequest(field.key, content, true, EditRequest.EditType.UPDATE))
                    completed = true
                }
                it.setFullScreenAndExpand()
                it.focusSearchHeader()
            },
            {
                // Without a prior save, the parent is told the edit was cancelled.
                if (!completed) {
                    parent.onCancelEdit()
                }
            }
        )
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        fragmentManager.flushCallbacksAndDismiss(getEditorDialogTag(field))
    }

    /**
     * For example, a field with key customfield_1 gets the tag
     * TEAM_PICKER_BOTTOM_SHEET_FRAG_customfield_1, so each field has its own sheet.
     */
    private fun getEditorDialogTag(field: IssueField) = "$DIALOG_TAG_PREFIX${field.key}"

    companion object {
        private const val DIALOG_TAG_PREFIX = "TEAM_PICKER_BOTTOM_SHEET_FRAG_"
    }
}
