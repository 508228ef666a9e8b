/*
 * Describes an approval status by name and id, with an integer category.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

data class GraphqlApprovalStatus(
    val name: String,
    val id: String,
    val category: Int
)
