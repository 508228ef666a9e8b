/*
 * Pairs an approval's approvers field info with its approval condition.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

import com.google.gson.annotations.SerializedName

data class GraphqlApprovalConfiguration(
    @SerializedName("approvers")
    val apporoversListFieldInfo: GraphqlApproversListFieldInfo,
    val condition: GraphqlAprovalCondition
)
