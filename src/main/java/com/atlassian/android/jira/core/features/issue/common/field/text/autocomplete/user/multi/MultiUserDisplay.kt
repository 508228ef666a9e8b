package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import javax.inject.Inject

/**
 * Shows the field's users (a pending edit's, else the stored ones) by name, separated by commas;
 * no users shows the empty text.
 */
class MultiUserDisplay @Inject constructor(account: Account) : TextFieldDisplay(account) {

    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? =
        field.getRequestElseContentAs<Collection<User>>(request)
            ?.mapNotNull { it.name }
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(", ")
}
