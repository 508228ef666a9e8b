/*
 * Wraps an approval activity item in an issue field for the all-activity list, keyed by the prefix
 * plus the item id so each item keeps one stable key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.activity.approval.domain.ApprovalItem
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object AllActivityApprovalIssueFieldFactory {

    private const val KEY_PREFIX = "com.atlassian.android.jira.core.base:approval_item:"

    /**
     * Never returns null; every approval item gets a field, unlike incident items.
     */
    fun from(approvalItem: ApprovalItem): IssueField =
        IssueField.Builder("$KEY_PREFIX${approvalItem.id}", KnownType.AppAllActivityApprovalField)
            .setContent(approvalItem)
            .build()
}
