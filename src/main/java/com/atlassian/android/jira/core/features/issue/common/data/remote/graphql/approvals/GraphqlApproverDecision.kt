/*
 * Pairs one approver with the decision that approver made.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

data class GraphqlApproverDecision(
    val approver: GraphqlApprover,
    val approverDecision: GraphqlApprovalDecision
)
