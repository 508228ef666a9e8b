/*
 * Models one approver; Gson maps the JSON key "active" to isActive, and display name and time zone
 * may be null.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals

import com.google.gson.annotations.SerializedName

data class GraphqlApprover(
    val accountId: String,
    val emailAddress: String,
    val displayName: String?,
    val timeZone: String?,
    @SerializedName("active") val isActive: Boolean
)
