package com.atlassian.android.jira.core.features.issue.common.field.approval.domain

import com.atlassian.jira.feature.approvals.model.Approval
import com.atlassian.jira.feature.approvals.model.CompletedApproval
import com.atlassian.jira.feature.issue.IssueField
import com.atlassian.jira.feature.issue.common.data.Issue
import com.atlassian.jira.feature.issue.common.field.common.data.KnownType

/**
 * Only the first field of type JsdApproval counts; returns null when the issue has none.
 */
fun Issue.getApprovalField(): Approval? =
    allFields.find { it.fieldType == KnownType.JsdApproval }?.let {
        it.getContentAs(Approval::class.java)
    }

fun IssueField.getAsCompletedApproval(): CompletedApproval? =
    getContentAs(CompletedApproval::class.java)
