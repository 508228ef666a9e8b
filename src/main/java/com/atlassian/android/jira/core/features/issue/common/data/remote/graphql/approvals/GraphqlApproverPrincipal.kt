/*
 * Identifies an approver principal by id, name and type string, with membership counts attached.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

data class GraphqlApproverPrincipal(
    val id: String,
    val name: String,
    val type: String,
    val meta: GraphqlApproverPrincipalMetadata
)
