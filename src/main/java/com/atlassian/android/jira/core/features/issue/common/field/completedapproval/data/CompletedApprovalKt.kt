/*
 * Reads an IssueField's content as a CompletedApproval by calling getContentAs with that class.
 */
@file:JvmName("CompletedApprovalKt")

package com.atlassian.android.jira.core.features.issue.common.field.completedapproval.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueField

val IssueField.asCompletedApproval: CompletedApproval
    get() = getContentAs(CompletedApproval::class.java)
