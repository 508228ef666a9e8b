/*
 * Pairs the active approval, which may be null, with the list of completed approvals.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

data class GraphqlApprovalsContent(
    val activeApproval: GraphqlActiveApproval?,
    val completedApprovals: List<GraphqlCompletedApproval>
)
