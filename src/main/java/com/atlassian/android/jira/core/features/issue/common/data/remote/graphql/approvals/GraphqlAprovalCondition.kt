package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

/**
 * When an approval passes: its condition type (a number or a percentage of the approvers, or all
 * of them) and that condition's value.
 */
data class GraphqlAprovalCondition(
    val type: String,
    val value: String?
)
