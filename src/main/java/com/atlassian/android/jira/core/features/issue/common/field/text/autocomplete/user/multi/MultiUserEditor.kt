/*
 * Edits a multi-user field by showing a picker fragment in a bottom sheet through the injected
 * fragment manager. Binding reads the current selection, opens the sheet under a per-field tag and
 * reports either a save as an update request or a dismissal without a save as a cancel. Going
 * inactive dismisses the sheet under the same tag. Subclasses can replace the empty-state text.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi

import androidx.fragment.app.FragmentManager
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.jira.feature.issue.R
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import javax.inject.Inject

/**
 * Prefix of the dialog tag. The field key is appended to it, so a field with key "labels" gets the
 * tag "MULTI_USER_BOTTOM_SHEETlabels".
 */
private const val MULTI_USER_BOTTOM_SHEET = "MULTI_USER_BOTTOM_SHEET"

open class MultiUserEditor @Inject constructor(
  private val fragmentManager: FragmentManager
) : FieldEditor {

    override fun initEditor(parent: FieldView) {

    }

    override fun acceptNewEdit(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?
    ): Boolean = true

    /**
     * The selection and copy are computed before the sheet is shown, so the fragment creator
     * lambda captures fixed values.
     */
    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        val selectedUsers = getSelectedUsers(field, existingEdit)
        val emptyStateCopy = getEmptyStateCopy()

        // This flag is shared by the save and dismiss callbacks. onSave sets it after reporting
        // the edit, so the dismissal that follows does not also cancel.
        var saved = false
        fragmentManager.displayBaseBottomSheetDialogFragment(
            tag = getEditorDialogTag(field),
            fragmentCreator = {
                createPickerFragment(selectedUsers, field.title, field.requireEditMeta().isRequired, emptyStateCopy)
            },
            onDialogReady = {
                it.onSave = { selected ->
                    parent.onCompleteEdit(
                        EditRequest(
                            fieldKey = field.key,
                            request = selected,
                            isUpdatingContent = true,
                            editType = EditRequest.EditType.UPDATE
                        )
                    )
                    saved = true
                }
                it.focusSearchHeader()
                it.setFullScreenAndExpand()
            },
            onDialogDismissed = {
                if (!saved) {
                    // Reached when the sheet closes before onSave has run.
                    parent.onCancelEdit()
                }
            }
        )
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        fragmentManager.flushCallbacksAndDismiss(getEditorDialogTag(field))
    }

    /**
     * Default copy for the picker's search hint and empty state. Subclasses override this to
     * supply other strings.
     */
    protected open fun getEmptyStateCopy(): EmptyStateCopy {
        return EmptyStateCopy(
            searchHint = R.string.issue_custom_user_search_hint,
            heading = R.string.issue_multi_user_picker_empty_initial_state_title,
            body = R.string.issue_multi_user_picker_empty_initial_state_body
        )
    }

    override fun onParentUpdated(parent: FieldView) {
    }

    /**
     * The unchecked cast assumes the collection holds User objects. A null result gives an empty
     * list, and a non-null one is copied into a new ArrayList for the picker.
     */
    private fun getSelectedUsers(field: IssueField, existingEdit: EditRequest?): List<User> {
        @Suppress("UNCHECKED_CAST")
        return (field.getRequestElseContentAs(
            Collection::class.java,
            existingEdit
        ) as Collection<User>?)?.let {
            ArrayList(it)
        } ?: emptyList()
    }

    private fun createPickerFragment(
        userSelected: List<User>,
        fieldName: String?,
        fieldRequired: Boolean,
        emptyStateCopy: EmptyStateCopy
    ): MultiUserPickerFragment {
        return MultiUserPickerFragment.newInstance(userSelected, fieldName, fieldRequired, emptyStateCopy)
    }

    private fun getEditorDialogTag(field: IssueField) =
        MULTI_USER_BOTTOM_SHEET + field.key
}
