/*
 * Shows the chosen option of a single-select field as text, and a "none" label when an optional
 * field is empty. The chosen option is found in one of two ways: from the field itself when no
 * edit request is pending, or by matching the id in the request against the field's allowed
 * values.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.ecosystem

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import javax.inject.Inject

class EcoSystemSelectListFieldDisplay @Inject constructor(
    account: Account
) : TextFieldDisplay(account) {

    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? =
        getSelectedIssueFieldValue(field, request)?.userDisplayableText

    /**
     * With a request present, it must carry a String id; the result is null when it carries none,
     * when the field has no edit meta, or when no allowed value has that id.
     */
    private fun getSelectedIssueFieldValue(field: IssueField, request: EditRequest?): IssueFieldValue? {
        return if (request == null) {
            field.getRequestElseContentAs(IssueFieldValue::class.java, request)
        } else {
            val selectedId: String = request.getNullableRequestAs(String::class.java) ?: return null
            val allowedValues: List<IssueFieldValue> = field.editMeta?.allowedValues ?: return null

            allowedValues.firstOrNull { it.id == selectedId }
        }
    }

    /**
     * Only a field whose edit meta exists and is not required gets the "none" label; any other
     * case yields an empty string.
     */
    override fun getViewingEmptyText(context: Context, field: IssueField): CharSequence =
        field.editMeta
            ?.takeIf { !it.isRequired }
            ?.let { context.getString(R.string.issue_field_single_select_none) }
            .orEmpty()
}
