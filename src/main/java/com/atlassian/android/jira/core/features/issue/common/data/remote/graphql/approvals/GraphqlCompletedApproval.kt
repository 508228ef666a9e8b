package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

/**
 * Object containing information about a completed approval
 **/
data class GraphqlCompletedApproval(
    /** The id of the approval */
    override val id: String,
    /** The name of the approval */
    override val name: String,
    /** The final decision of the approval */
    override val finalDecision: GraphqlApprovalDecision,
    /** A list containing the decision made by each approver */
    val approvers: List<GraphqlApproverDecision>,
    /** Object containing information about the completed date */
    val completedDate: GraphqlApprovalDate?,
    /** Object containing information about the creation date */
    val createdDate: GraphqlApprovalDate?,
    /** The status of the approval */
    val status: GraphqlApprovalStatus?
) : GraphqlApproval
