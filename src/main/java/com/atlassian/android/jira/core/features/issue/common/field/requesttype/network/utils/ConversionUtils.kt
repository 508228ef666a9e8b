/*
 * Converts request types from the REST model into the app's data model, either one at a time or as
 * a whole result list.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.utils

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.Icon
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.Links
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestTypeContent
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data.RestRequestType
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data.RestRequestTypeResult

internal fun RestRequestType.toRequestType(): RequestTypeContent {
    return RequestTypeContent(
        id = id,
        name = name,
        description = description,
        icon = iconUrl?.let {
            // A non-null icon URL becomes the only entry of the icons map, under the key
            // RESOLUTION_UNKNOWN; a null iconUrl leaves icon null.
            Icon(links = Links(iconsUrl = mapOf(Pair("RESOLUTION_UNKNOWN", it))))
        }
    )
}

internal fun RestRequestTypeResult.toRequestTypes(): List<RequestType> {
    val result = mutableListOf<RequestType>()
    // The map call is used only to add to result, so the returned list keeps the order of
    // validRequestTypes and is empty when they are.
    validRequestTypes.map { restRequestType ->
        result.add(RequestType(content = restRequestType.toRequestType()))
    }
    return result
}
