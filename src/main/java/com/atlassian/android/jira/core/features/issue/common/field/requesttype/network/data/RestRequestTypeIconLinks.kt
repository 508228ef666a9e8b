/*
 * Gson model that holds icon URLs as a string-to-string map read from the iconUrls key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data

import com.google.gson.annotations.SerializedName

data class RestRequestTypeIconLinks(
    @SerializedName("iconUrls") val iconUrls: Map<kotlin.String, kotlin.String>
)
