package com.atlassian.android.jira.core.features.issue.common.field.approval.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Adding a subclass breaks the exhaustive tag `when` in ApprovalConditionSerializer until it gets
 * a "type" tag, and it also needs a matching deserialize branch.
 */
sealed class ApprovalCondition : Parcelable {


    /** Number condition: The approval is **satisfied** if the specified number of approvers approved. */
    @Parcelize
    data class NumberCondition(val minNumberOfUserToPassApproval: Int) : ApprovalCondition()

    /** Percentage condition: The approval is **satisfied** if at least the specified % of approvers approved. */
    @Parcelize
    data class PercentCondition(val number: Double) : ApprovalCondition()

    /** Number per group condition: The approval is **satisfied** if the specified number of users approved per principal. */
    @Parcelize
    data class NumberPerPrincipalCondition(val number: Int) : ApprovalCondition()
}
