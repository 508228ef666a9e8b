/*
 * Gson wrapper whose validRequestTypes list holds RestRequestType entries, each with a flat
 * optional icon URL.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data

import com.google.gson.annotations.SerializedName

data class RestRequestTypeResult(
    @SerializedName("validRequestTypes") val validRequestTypes: List<RestRequestType>
)
