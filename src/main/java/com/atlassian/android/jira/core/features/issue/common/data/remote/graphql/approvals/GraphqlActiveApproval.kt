/*
 * Models an active approval that adds answer permission, approvers, their principals,
 * configuration and a pending count to the shared GraphqlApproval fields.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

/**
 * pendingApprovalCount is nullable, so an absent count stays null, distinct from zero.
 */
data class GraphqlActiveApproval(
    override val id: String,
    override val name: String,
    override val finalDecision: GraphqlApprovalDecision,
    val canAnswerApproval: Boolean,
    val approvers: List<GraphqlApproverDecision>,
    val approverPrincipals: List<GraphqlApproverPrincipal>,
    val configuration: GraphqlApprovalConfiguration,
    val pendingApprovalCount: Int?
) : GraphqlApproval
