/*
 * Holds one approval timestamp in epoch-millisecond, friendly, ISO 8601 and jira text forms.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

data class GraphqlApprovalDate(
    val epochMillis: Long,
    val friendly: String,
    val iso8601: String,
    val jira: String
)
