/*
 * Immutable data classes describe one approval activity entry: an ApprovalItem with a timestamp,
 * id and optional Value, whose __typename sits beside three nullable payloads for a completed
 * approval, a created approval and an approver's decision.
 */
package com.atlassian.android.jira.core.gira.fragment

data class AllActivityApprovalItemFragment(
    val approvalItem: ApprovalItem
) {
    data class ApprovalItem(
        val date: Long,
        val id: String,
        val approvalName: String?,
        val value: Value?
    )

    /**
     * Any of the three payload fields may be null, while __typename is always present, so readers
     * must null-check each payload.
     */
    data class Value(
        val __typename: String,
        val onApprovalCompleted: OnApprovalCompleted?,
        val onApprovalCreated: OnApprovalCreated?,
        val onApproverDecision: OnApproverDecision?
    )

    data class OnApprovalCompleted(
        val outcome: String?
    )

    data class OnApprovalCreated(
        val statusCategory: StatusCategory?,
        val approvalConfigurations: List<ApprovalConfiguration?>?,
        val excludedFields: List<String?>?
    )

    data class ApprovalConfiguration(
        val conditionType: String?,
        val conditionValue: String?,
        val translatedApproverFieldName: String?
    )

    data class OnApproverDecision(
        val approver: Approver,
        val decision: String?
    )

    data class StatusCategory(
        val key: String,
        val colorName: String,
        val name: String
    )

    /**
     * Approver pairs its own __typename with the user record from AllActivityApprovalUserFragment.
     */
    data class Approver(
        val __typename: String,
        val allActivityApprovalUserFragment: AllActivityApprovalUserFragment
    )
}
