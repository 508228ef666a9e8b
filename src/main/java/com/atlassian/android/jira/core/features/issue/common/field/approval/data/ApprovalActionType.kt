/*
 * Lists the two approval actions: submitting a yes-or-no decision on an approval, or a refresh
 * keyed by custom field id and issue.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue

internal sealed class ApprovalActionType {
    data class ApprovalDecision(val approval: Approval, val decision: Boolean) : ApprovalActionType()
    data class Refresh(val customFieldId: String, val issue: Issue) : ApprovalActionType()
}
