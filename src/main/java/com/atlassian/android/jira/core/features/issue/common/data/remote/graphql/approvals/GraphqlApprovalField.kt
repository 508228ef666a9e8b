/*
 * Bundles an issue's approval field with its approval content and REST field schema, plus flags
 * for required input and editing the approvers list.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldSchema

data class GraphqlApprovalField(
    val key: String,
    val title: String,
    val canEditApproversList: Boolean,
    val required: Boolean,
    val content: GraphqlApprovalsContent,
    val schema: RestIssueFieldSchema
)
