/*
 * Supplies the reporter-specific pieces that UserFieldEditor plugs in: building the picker
 * fragment, reading the current user, and turning a closed picker into an edit. Both reporter
 * editors pass this one stateless object, so the create and view flows differ only in the picker
 * mode they choose. When the picker closes on a different account than it opened with, an UPDATE
 * edit goes to the FieldView and the soft keyboard is hidden; otherwise nothing is sent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.reporter.presentation

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.ReporterDefaultUserStateFactory
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerMode
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

internal object ReporterDelegate : UserFieldEditor.Delegate {
    override fun onPickerDialogDismissed(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?,
        initialUser: User,
        userSelected: User
    ): Boolean {
        // True whenever the account IDs differ, for example when a different person is picked;
        // picking the same account sends no edit.
        val userWasCleared = userSelected.accountId != initialUser.accountId
        if (userWasCleared) {
            sendEdit(parent, field, userSelected)
        }

        // Returns whether an edit was sent.
        return userWasCleared
    }

    /**
     * The picker gets reporter-specific search-hint and empty-state strings, and a default-user
     * state factory that is told whether the field is required.
     */
    override fun createFragmentInstance(
        pickerMode: UserPickerMode,
        selectedUser: User,
        requiredField: Boolean,
        issueKey: String?
    ): UserPickerFragment = UserPickerFragment.newInstance(
        pickerMode,
        selectedUser,
        R.string.issue_reporter_search_hint,
        R.string.issue_reporter_content_none,
        ReporterDefaultUserStateFactory(requiredField),
        issueKey
    )

    /**
     * Wraps the picked user under the field's key as a content-updating UPDATE edit.
     */
    private fun sendEdit(parent: FieldView, field: IssueField, request: Any?) {
        val edit = EditRequest(
            getKey(field),
            request,
            isUpdatingContent = true,
            editType = EditRequest.EditType.UPDATE
        )
        // The edit is handed to the FieldView first, and only then is the keyboard hidden.
        parent.onCompleteEdit(edit)
        parent.hideSoftKeyboard()
    }

    /**
     * Uses the same getRequestElseContentAs lookup as ReporterFieldDisplay, so the picker and the
     * display resolve the same user.
     */
    override fun getSelectedUser(field: IssueField, existingEdit: EditRequest?): User? {
        return field.getRequestElseContentAs(User::class.java, existingEdit)
    }
}
