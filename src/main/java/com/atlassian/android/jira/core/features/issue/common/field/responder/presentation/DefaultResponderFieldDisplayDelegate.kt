package com.atlassian.android.jira.core.features.issue.common.field.responder.presentation

import android.content.Context
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getResponderList
import javax.inject.Inject

/**
 * Shows a responder field as its responders' names, from the pending edit where there is one, else
 * from the field's content.
 */
internal class DefaultResponderFieldDisplayDelegate @Inject constructor() : ResponderFieldDisplayDelegate {

    override fun getViewingDisplayText(
        context: Context,
        field: IssueField,
        request: EditRequest?,
        getIssueId: GetIssueId
    ): CharSequence = field.getResponderList(request)?.mapNotNull { it.name }?.joinToString().orEmpty()
}
