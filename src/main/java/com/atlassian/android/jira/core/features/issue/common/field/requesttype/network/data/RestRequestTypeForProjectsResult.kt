/*
 * Gson wrapper that reads a project's request-type entries from the JSON key values.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data

import com.google.gson.annotations.SerializedName

data class RestRequestTypeForProjectsResult(
    @SerializedName("values") val values: List<RestRequestTypeForProject>
)
