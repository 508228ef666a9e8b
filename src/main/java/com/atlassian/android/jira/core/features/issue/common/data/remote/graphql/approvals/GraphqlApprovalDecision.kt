/*
 * Lists the three decision states an approval can hold.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

import com.google.gson.annotations.SerializedName

/**
 * Through SerializedName, Gson matches the lowercase wire strings pending, approved and declined
 * to these constants.
 */
enum class GraphqlApprovalDecision {
    @SerializedName("pending") PENDING,
    @SerializedName("approved") APPROVED,
    @SerializedName("declined") DECLINED,
}
