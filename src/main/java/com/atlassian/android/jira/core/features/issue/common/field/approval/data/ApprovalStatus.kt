/*
 * Models a closed set of approval states, each carrying a count in quantity, so a when over them
 * can be exhaustive.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.data

sealed class ApprovalStatus {
    abstract val quantity: Int
    data class AddApprover(override val quantity: Int) : ApprovalStatus()
    data class ApproverNeeded(override val quantity: Int) : ApprovalStatus()
    data class AddMoreApprovers(override val quantity: Int) : ApprovalStatus()
    data class ApprovalNeeded(override val quantity: Int) : ApprovalStatus()
    data class MoreApprovalsNeeded(override val quantity: Int) : ApprovalStatus()
    /**
     * Singleton state whose quantity is fixed at zero, since it carries no count.
     */
    object Satisfied : ApprovalStatus() {
        override val quantity: Int = 0
    }
}
