/*
 * Extension properties that derive approval figures from an Approval and choose the ApprovalStatus
 * to show. The approved count feeds approvalStatus, minNumberOfApprovalsToPass turns the condition
 * into a required count, and approvalField pulls the Approval out of an Issue.
 */
@file:JvmName("ApprovalKt")

package com.atlassian.android.jira.core.features.issue.common.field.approval.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalCondition.NumberCondition
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalCondition.NumberPerPrincipalCondition
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalCondition.PercentCondition
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import kotlin.math.ceil
import kotlin.math.max

const val ONE_HUNDRED_PERCENTS = 100

val Approval.numberOfApprovedDecisions: Int
    get() = approvers.filter { it.approvalDecision == ApprovalDecision.APPROVED }.size

/**
 * For a percent condition, 50.0 with 3 approvers gives ceil(1.5) = 2, and 0 approvers is raised to
 * 1. For per principal, 2 with 3 groups needs 6, and no groups counts as one group. With no
 * condition, every approver is needed.
 */
val Approval.minNumberOfApprovalsToPass: Int
    get() {
        return when (val condition = condition) {
            is NumberCondition -> condition.minNumberOfUserToPassApproval
            is PercentCondition -> max(1, ceil(condition.number / ONE_HUNDRED_PERCENTS * approvers.size).toInt())
            is NumberPerPrincipalCondition -> {
                val numberOfGroups = groupApprovers.size
                val minNumberOfGroups = max(1, numberOfGroups)
                return condition.number * minNumberOfGroups
            }
            null -> numberOfApprovers
        }
    }

val Approval.approvalStatus: ApprovalStatus
    get() {
        val numberOfApprovedDecisions = numberOfApprovedDecisions

        // The first match wins. If pending exceeds the approvers not yet approved, the gap is
        // reported: 2 approvers, 1 approved and 3 pending give 2.
        return when {
            numberOfApprovers == 0 && canEditApproversList -> ApprovalStatus.AddApprover(pendingApprovalCount)
            numberOfApprovers == 0 && !canEditApproversList ||
                pendingApprovalCount > numberOfApprovers - numberOfApprovedDecisions && !canEditApproversList -> ApprovalStatus.ApproverNeeded(pendingApprovalCount - (numberOfApprovers - numberOfApprovedDecisions))
            pendingApprovalCount > numberOfApprovers - numberOfApprovedDecisions && canEditApproversList -> ApprovalStatus.AddMoreApprovers(pendingApprovalCount - (numberOfApprovers - numberOfApprovedDecisions))
            numberOfApprovedDecisions == 0 -> ApprovalStatus.ApprovalNeeded(pendingApprovalCount)
            // This is reached only when at least one approval exists.
            pendingApprovalCount == 0 -> ApprovalStatus.Satisfied
            else -> ApprovalStatus.MoreApprovalsNeeded(pendingApprovalCount)
        }
    }

/**
 * Null when moreFields has no JsdApproval field.
 */
val Issue.approvalField: Approval?
    get() = moreFields.firstOrNull { it.fieldType == KnownType.JsdApproval }?.getContentAs(Approval::class.java)
