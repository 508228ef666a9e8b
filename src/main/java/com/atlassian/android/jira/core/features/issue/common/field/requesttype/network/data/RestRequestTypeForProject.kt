/*
 * Gson model for a request type in a project listing; unlike RestRequestType, the icon is an
 * optional nested RestRequestTypeIcon read from the JSON key icon, not a flat URL.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data

import com.google.gson.annotations.SerializedName

data class RestRequestTypeForProject(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("issueTypeId") val issueTypeId: Long,
    @SerializedName("practice") val practice: String,
    @SerializedName("icon") val iconsMap: RestRequestTypeIcon?
)
