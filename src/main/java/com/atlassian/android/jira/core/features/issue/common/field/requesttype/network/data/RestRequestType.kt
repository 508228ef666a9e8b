/*
 * Gson model for one request type as the server sends it, with JSON keys mapped by SerializedName;
 * the icon comes as a single optional URL string.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data

import com.google.gson.annotations.SerializedName

data class RestRequestType(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("issueTypeId") val issueTypeId: Long,
    @SerializedName("practice") val practice: String,
    @SerializedName("iconUrl") val iconUrl: String?
)
