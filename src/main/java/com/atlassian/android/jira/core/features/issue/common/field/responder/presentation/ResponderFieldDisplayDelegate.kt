/*
 * Declares the hook that turns a responders field, with any pending edit, into the text shown
 * while viewing it; callers pass in the GetIssueId along with the context.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.presentation

import android.content.Context

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField

interface ResponderFieldDisplayDelegate {
    fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?, getIssueId: GetIssueId): CharSequence
}
