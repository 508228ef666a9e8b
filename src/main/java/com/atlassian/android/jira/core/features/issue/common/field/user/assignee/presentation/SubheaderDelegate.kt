/*
 * Mirrors AssigneeDelegate for the assignee held inside a sub-header field. The current user comes
 * from the SubHeaderContent assignee rather than from the field's own content or its pending edit.
 * Dismissing the picker with a different account sends an UPDATE EditRequest, then hides the
 * keyboard.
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
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

internal object SubheaderDelegate : UserFieldEditor.Delegate {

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

    /**
     * existingEdit is not consulted, so a pending edit does not change which user the picker
     * starts from. A missing assignee yields null.
     */
    override fun getSelectedUser(field: IssueField, existingEdit: EditRequest?): User? =
        field.getContentAs(SubHeaderContent::class.java).assignee?.getNullableContentAs(User::class.java)

    override fun onPickerDialogDismissed(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?,
        initialUser: User,
        userSelected: User
    ): Boolean {
        // The reverse of AssigneeDelegate's content test: an edit is sent only for sub-header
        // content and only when the accountId differs. Returns true exactly when it is sent.
        return if (field.content is SubHeaderContent && userSelected.accountId != initialUser.accountId) {
            parent.sendEdit(field, userSelected)
            true
        } else {
            false
        }
    }

    /**
     * Returns the same key for every field, whatever issueField is passed.
     */
    override fun getKey(issueField: IssueField): String = "com.atlassian.android.jira.core.base:subheader:assignee"

    private fun FieldView.sendEdit(field: IssueField, request: Any?) {
        onCompleteEdit(EditRequest(getKey(field), request, true, EditRequest.EditType.UPDATE))
        hideSoftKeyboard()
    }
}
