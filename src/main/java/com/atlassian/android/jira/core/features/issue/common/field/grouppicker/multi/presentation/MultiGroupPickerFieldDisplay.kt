/*
 * Renders a multi group picker field as text by joining the names of its groups.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

class MultiGroupPickerFieldDisplay @Inject constructor(
    account: Account
) : TextFieldDisplay(account) {

    /**
     * Viewing and loading show the same text: names joined with ", " by default. An empty list
     * gives an empty string, and no list gives null.
     */
    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? {
        return field.getMultiGroupPickerList(request)?.joinToString { group -> group.name }
    }

    override fun getLoadingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? {
        return field.getMultiGroupPickerList(request)?.joinToString { group -> group.name }
    }
}
