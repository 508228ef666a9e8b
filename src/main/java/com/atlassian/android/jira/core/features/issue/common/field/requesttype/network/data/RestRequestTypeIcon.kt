/*
 * Gson model for a request type's icon: its id plus the link object read from the _links key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data

import com.google.gson.annotations.SerializedName

data class RestRequestTypeIcon(
    @SerializedName("id") val id: Long,
    @SerializedName("_links") val links: RestRequestTypeIconLinks
)
