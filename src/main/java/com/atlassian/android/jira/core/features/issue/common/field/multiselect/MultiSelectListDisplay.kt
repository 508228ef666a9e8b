package com.atlassian.android.jira.core.features.issue.common.field.multiselect

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import javax.inject.Inject

/**
 * Shows the selected options (a pending edit's, else the stored ones) separated by commas; no
 * option shows the empty text.
 */
class MultiSelectListDisplay @Inject constructor(account: Account) : TextFieldDisplay(account) {

    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? =
        MultiSelectListEditor.DefaultDelegate.getSelectedOptions(field, request)
            .mapNotNull { it.userDisplayableText }
            .takeIf { it.isNotEmpty() }
            ?.joinToString(", ")
}
