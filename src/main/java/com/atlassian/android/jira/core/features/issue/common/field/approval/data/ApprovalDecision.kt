/*
 * The decision states for an approver; only APPROVED counts toward numberOfApprovedDecisions.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.data

enum class ApprovalDecision {
    PENDING,
    DECLINED,
    APPROVED,
}
