/*
 * Shows a responders field as text by passing each viewing-text request to a
 * ResponderFieldDisplayDelegate, together with the GetIssueId this class was built with; the
 * account goes only to the TextFieldDisplay base.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.presentation

import android.content.Context

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

internal class RespondersFieldDisplay @Inject constructor(
    account: Account,
    private val getIssueId: GetIssueId,
    private val delegate: ResponderFieldDisplayDelegate
) : TextFieldDisplay(account) {

    /**
     * The delegate's result is returned unchanged; this class adds no text or fallback of its own.
     */
    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence = delegate.getViewingDisplayText(context, field, request, getIssueId)
}
