/*
 * Extension helpers that pull approval data out of an issue's fields by content class.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.domain

import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approval
import com.atlassian.android.jira.core.features.issue.common.field.completedapproval.data.CompletedApproval
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

/**
 * Uses only the first field of type JsdApproval and returns null when the issue has none;
 * otherwise it returns whatever getContentAs yields for Approval.
 */
fun Issue.getApprovalField(): Approval? =
    allFields.find { it.fieldType == KnownType.JsdApproval }?.let {
        it.getContentAs(Approval::class.java)
    }

fun IssueField.getAsCompletedApproval(): CompletedApproval? =
    getContentAs(CompletedApproval::class.java)
