/*
 * Builds the read-only text for a cascading-select field by reading its value through
 * getRequestElseContentAs, with any pending edit passed in. A pending edit that carries no value
 * makes the text empty.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.data.CascadingSelect
import javax.inject.Inject

class CascadingSelectFieldDisplay @Inject constructor(
    account: Account
) : TextFieldDisplay(account) {
    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence {
        val cascadingSelect = field.getRequestElseContentAs<CascadingSelect>(request)
        // An edit is present but holds no value, so the field shows blank even if stored content
        // exists; the editor sends such an edit when a row maps to no selection.
        if (request != null && request.request == null) {
            return ""
        } else if (cascadingSelect != null) {
            // Shows "parent - child" when a child option is chosen, otherwise only the parent value
            val value = if (cascadingSelect.child == null) {
                cascadingSelect.value
            } else {
                context.getString(
                    R.string.cascading_select_parent_child_field,
                    cascadingSelect.value,
                    cascadingSelect.child!!.value
                )
            }
            // The parent value itself may be null, which also falls back to blank text.
            return value ?: ""
        }
        return ""
    }

    /**
     * An unset field shows no placeholder, matching the blank text above.
     */
    override fun getViewingEmptyText(context: Context, field: IssueField): CharSequence = ""
}
