/*
 * Supplies the assignee-specific parts that UserFieldEditor relies on: building the picker
 * fragment, reading the current user from a field, and reacting when the picker closes. When the
 * picker is dismissed with a different account chosen, it sends an UPDATE EditRequest through the
 * FieldView and hides the keyboard. Fields holding sub-header content are left untouched here;
 * SubheaderDelegate handles those.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.assignee.presentation

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.subheader.SubHeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.AssigneeDefaultUserStateFactory
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerMode
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

internal object AssigneeDelegate : UserFieldEditor.Delegate {

    /**
     * Uses the assignee search hint and default label. AssigneeDefaultUserStateFactory is given
     * requiredField, so the picker's default-user state follows whether the field is required.
     */
    override fun createFragmentInstance(
        pickerMode: UserPickerMode,
        selectedUser: User,
        requiredField: Boolean,
        issueKey: String?
    ): UserPickerFragment = UserPickerFragment.newInstance(
        pickerMode,
        selectedUser,
        R.string.issue_assignee_search_hint,
        R.string.issue_assignee_content_default,
        AssigneeDefaultUserStateFactory(requiredField),
        issueKey
    )

    override fun getSelectedUser(field: IssueField, existingEdit: EditRequest?): User? =
        field.getRequestElseContentAs(User::class.java, existingEdit)

    /**
     * Returns true only when an edit was sent. Users are compared by accountId alone, so if both
     * initial and selected have accountId "abc", no edit is sent even when other User properties
     * differ.
     */
    override fun onPickerDialogDismissed(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?,
        initialUser: User,
        userSelected: User
    ): Boolean {
        // Don't send an edit if the assignee hasn't changed,
        // or if the field holds sub-header content
        return if (field.content !is SubHeaderContent && userSelected.accountId != initialUser.accountId) {
            parent.sendEdit(field, userSelected)
            true
        } else {
            false
        }
    }

    /**
     * The EditRequest carries the key from getKey(field), the chosen user as payload and the flag
     * true. The keyboard is hidden only after onCompleteEdit has received it.
     */
    private fun FieldView.sendEdit(field: IssueField, request: Any?) {
        onCompleteEdit(EditRequest(getKey(field), request, true, EditRequest.EditType.UPDATE))
        hideSoftKeyboard()
    }
}
