/*
 * Edits a single user field through a bottom-sheet user picker tagged by the field's key.
 * bindEditor records the initial user and keeps a local pickedUser that the picker's selection
 * callback overwrites. On dismissal it hands both users to the Delegate, which decides how to
 * apply the edit. editorInactive closes the sheet by the same tag, while the other FieldEditor
 * hooks do nothing.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import androidx.fragment.app.FragmentManager
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserUtils
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss

class UserFieldEditor(
    private val fragmentManager: FragmentManager,
    private val delegate: Delegate,
    private val pickerMode: UserPickerMode
) : FieldEditor {
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean = true

    override fun initEditor(parent: FieldView) {}

    override fun onParentUpdated(parent: FieldView) {}

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        // A null result from the delegate becomes UserUtils.NONE, so initialUser and pickedUser
        // are never null.
        val initialUser = delegate.getSelectedUser(field, existingEdit) ?: UserUtils.NONE

        // Store picked user separate from the initial user
        var pickedUser: User = initialUser

        // The lambdas build the picker through the delegate, wire onUserSelected to overwrite
        // pickedUser (a null pick is stored as NONE), and report both users to the delegate.
        fragmentManager.displayBaseBottomSheetDialogFragment(
            getEditorDialogTag(field),
            {
                // pickedUser is read when this lambda runs, so the fragment starts from the latest
                // pick; a field without editMeta is treated as not required.
                delegate.createFragmentInstance(
                    pickerMode,
                    pickedUser,
                    field.editMeta?.isRequired ?: false,
                    field.issueKey
                )
            },
            { userPickerFragment ->
                userPickerFragment.onUserSelected = { user ->
                    pickedUser = user ?: UserUtils.NONE
                }
            },
            {
                // Both the unchanged initialUser and the latest pickedUser are passed, so the
                // delegate can compare them when deciding whether it handled the result.
                if (!delegate.onPickerDialogDismissed(
                        parent,
                        field,
                        existingEdit,
                        initialUser,
                        pickedUser
                    )
                ) {
                    // If delegate does not handle cancel semantics notify onCancelEdit
                    parent.onCancelEdit()
                }
            }
        )
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        // Uses the same tag builder as bindEditor, so it targets the sheet opened for this field.
        fragmentManager.flushCallbacksAndDismiss(getEditorDialogTag(field))
    }

    /**
     * The tag is the prefix plus the field key, e.g. key "assignee" gives
     * "USER_BOTTOM_SHEETassignee", so each field has its own sheet.
     */
    private fun getEditorDialogTag(issueField: IssueField) = "USER_BOTTOM_SHEET${issueField.key}"

    interface Delegate {
        fun getSelectedUser(
            field: IssueField,
            existingEdit: EditRequest?
        ): User?

        fun createFragmentInstance(
            pickerMode: UserPickerMode,
            selectedUser: User,
            requiredField: Boolean,
            issueKey: String?
        ): UserPickerFragment

        /**
         * Returning false makes the editor call parent.onCancelEdit() after the picker is
         * dismissed.
         */
        fun onPickerDialogDismissed(
            parent: FieldView,
            field: IssueField,
            existingEdit: EditRequest?,
            initialUser: User,
            userSelected: User
        ): Boolean

        /**
         * Default implementation returns the field's key; implementers may override it.
         */
        fun getKey(issueField: IssueField) = issueField.key
    }
}
