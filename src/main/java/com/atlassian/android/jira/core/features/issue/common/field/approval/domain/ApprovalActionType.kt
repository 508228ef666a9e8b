/*
 * Closed set of approval actions: a decision on one approval, saving approvers for a custom field,
 * or a refresh.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.domain

import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approval

sealed class ApprovalActionType {
    data class ApprovalDecision(
        val approval: Approval,
        val decision: Boolean
    ) : ApprovalActionType()

    data class SaveApprovers(
        val customFieldId: String,
        val request: Any?
    ) : ApprovalActionType()

    data object Refresh : ApprovalActionType()
}
