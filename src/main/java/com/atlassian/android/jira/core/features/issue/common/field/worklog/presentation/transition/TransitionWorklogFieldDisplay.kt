/*
 * Shows a transition worklog field as read-only text, taken from the time spent in the pending
 * edit request's worklog params.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

class TransitionWorklogFieldDisplay @Inject constructor(account: Account) : TextFieldDisplay(account) {
    /**
     * Uses the editor's companion helper, so a null request, a request that is not updating
     * content, or params with no timeSpent all give an empty string.
     */
    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence =
        TransitionWorklogFieldEditor.getWorklogEditParams(request)?.timeSpent ?: ""
}
