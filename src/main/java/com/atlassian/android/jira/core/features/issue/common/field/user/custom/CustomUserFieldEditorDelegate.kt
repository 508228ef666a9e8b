/*
 * Supplies the custom-user-field specifics that UserFieldEditor calls back into: how the picker
 * fragment is built, what counts as the current selection, and what happens when the picker
 * closes. A dismissed picker produces an edit only when the chosen account id differs from the
 * initial one. That edit goes to the field view, and then the soft keyboard is hidden.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.custom

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.CustomDefaultUserStateFactory
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerMode
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.jira.feature.issue.R
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

internal object CustomUserFieldEditorDelegate : UserFieldEditor.Delegate {
    /**
     * Builds the picker with the custom-field search hint and "none" text, and passes the
     * requiredField flag to CustomDefaultUserStateFactory to decide the default user state.
     */
    override fun createFragmentInstance(
        pickerMode: UserPickerMode,
        selectedUser: User,
        requiredField: Boolean,
        issueKey: String?,
    ): UserPickerFragment =
        UserPickerFragment.newInstance(
            pickerMode = pickerMode,
            selectedUser = selectedUser,
            searchHint = R.string.issue_custom_user_search_hint,
            noneUserText = R.string.issue_custom_user_content_none,
            factory = CustomDefaultUserStateFactory(requiredField),
            issueKey = issueKey
        )

    override fun onPickerDialogDismissed(
        parent: FieldView, field: IssueField, existingEdit: EditRequest?,
        initialUser: User, userSelected: User,
    ): Boolean {
        // Compared by account id only, so picking the same account again returns false and sends
        // no edit. For example, initial id "a" and selected id "a" returns false.
        if (userSelected.accountId == initialUser.accountId) {
            return false
        }
        sendEdit(parent, field, userSelected)
        return true
    }

    private fun sendEdit(
        parent: FieldView,
        field: IssueField,
        request: Any
    ) {
        // The whole selected User object is sent as the edit value, with the field's key and
        // UPDATE type.
        parent.onCompleteEdit(
            EditRequest(
                getKey(field),
                request,
                true,
                EditRequest.EditType.UPDATE
            )
        )
        // The keyboard is hidden only after the edit has been handed to the parent.
        parent.hideSoftKeyboard()
    }

    /**
     * Uses the same lookup as CustomUserFieldDisplay, so the picker starts on the user the field
     * currently shows.
     */
    override fun getSelectedUser(field: IssueField, existingEdit: EditRequest?): User? {
        return field.getRequestElseContentAs(User::class.java, existingEdit)
    }
}
