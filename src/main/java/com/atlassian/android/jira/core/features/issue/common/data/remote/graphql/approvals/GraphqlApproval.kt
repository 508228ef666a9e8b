package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

/**
 * Fields shared by all approvals
 */
sealed interface GraphqlApproval {
    /**
     * Sealed, so implementations stay in this package and module, and a `when` over them can be
     * exhaustive.
     */
    val id: String
    val name: String
    val finalDecision: GraphqlApprovalDecision
}
