/*
 * Gson model for a single request type id, mapped to the JSON key rtId.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data

import com.google.gson.annotations.SerializedName

data class RestRequestTypeRequest(
    @SerializedName("rtId") val id: Long
)
