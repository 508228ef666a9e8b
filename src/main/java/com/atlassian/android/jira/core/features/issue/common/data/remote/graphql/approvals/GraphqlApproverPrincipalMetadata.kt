/*
 * Counts a principal's members and how many of them have approved.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

data class GraphqlApproverPrincipalMetadata(
    val memberCount: Int,
    val approvedCount: Int
)
