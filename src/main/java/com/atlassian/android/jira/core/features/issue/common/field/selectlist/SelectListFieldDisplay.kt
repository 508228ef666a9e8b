/*
 * Shows a select list field as text. The viewing text is the userDisplayableText of the
 * IssueFieldValue that getRequestElseContentAs returns for the field and request, or null when it
 * returns none. The empty text depends on whether the field is required.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist

import android.content.Context

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import javax.inject.Inject

open class SelectListFieldDisplay @Inject constructor(
    account: Account
) : TextFieldDisplay(account) {

    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? =
        field.getRequestElseContentAs(IssueFieldValue::class.java, request)?.userDisplayableText

    /**
     * The "none" string appears only when editMeta exists and marks the field optional; a required
     * field, or one with no editMeta, shows an empty string.
     */
    override fun getViewingEmptyText(context: Context, field: IssueField) =
        if (field.editMeta?.isRequired == false) {
            context.getString(R.string.issue_field_single_select_none)
        } else {
            ""
        }
}
