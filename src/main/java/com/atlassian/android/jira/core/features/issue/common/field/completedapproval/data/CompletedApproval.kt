package com.atlassian.android.jira.core.features.issue.common.field.completedapproval.data

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalDecision
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import org.joda.time.DateTime

/**
 * completedApproval info to be rendered in [CompletedApprovalDisplay]
 */
data class CompletedApproval(
    val id: String,
    val approvers: List<Pair<User, ApprovalDecision>>,
    val completedDate: DateTime?,
    val createdDate: DateTime?,
    val finalDecision: ApprovalDecision,
    val statusName: String,
    val statusCategoryCode: Int?,
) {
    companion object {
        /**
         * Keys are recognized by this prefix alone, so createKey and isCompletedApproval must keep
         * sharing it.
         */
        private const val COMPLETED_APPROVAL_KEY =
            "com.atlassian.android.jira.core.base:completedApproval"

        /**
         * The id is appended with no separator, so id "42" gives the prefix followed directly by
         * "42". Any such key passes isCompletedApproval.
         */
        fun createKey(id: String) = "$COMPLETED_APPROVAL_KEY$id"

        /**
         * Tells us if this [ViewInfo] is actually a [CompletedApproval] display field
         */
        fun isCompletedApproval(info: ViewInfo<*>) = isCompletedApproval(info.content)

        /**
         * Tells us if this [IssueField] is actually a [CompletedApproval] field
         */
        fun isCompletedApproval(field: IssueField) =
            field.key.startsWith(COMPLETED_APPROVAL_KEY)
    }
}
