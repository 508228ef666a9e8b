/*
 * Maps the two REST shapes of request types, per-issue results and per-project results, into the
 * shared RequestType domain model. The public extensions are reached from a receiver scope such as
 * transformer.run, and each wraps a RequestTypeContent built by a private converter. The two
 * converters copy the same scalar fields and differ only in how the icon is built.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data.RestRequestType
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data.RestRequestTypeForProject
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data.RestRequestTypeForProjectsResult
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data.RestRequestTypeResult
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.Icon
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.Links
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestTypeContent
import javax.inject.Inject

class RequestTypeRestTransformer @Inject constructor() {

    fun RestRequestTypeResult.toRequestTypes(): List<RequestType> {
        // Only validRequestTypes are mapped, so entries that property leaves out are dropped here.
        // The order of the kept entries is preserved.
        return validRequestTypes.map { restRequestType ->
            RequestType(restRequestType.toRequestType())
        }
    }

    fun RestRequestTypeForProjectsResult.toRequestTypes(): List<RequestType> {
        // Every entry in values is mapped, with no filtering step like the one in the per-issue
        // result.
        return values.map { restRequestType ->
            RequestType(restRequestType.toRequestType())
        }
    }

    private fun RestRequestType.toRequestType(): RequestTypeContent {
        // A null iconUrl gives a null icon rather than an empty Links. A present URL is stored
        // under the single key RESOLUTION_UNKNOWN, so a URL u becomes the map {RESOLUTION_UNKNOWN:
        // u}.
        val icon = iconUrl?.let {
            Icon(
                links = Links(mapOf("RESOLUTION_UNKNOWN" to it))
            )
        }

        return RequestTypeContent(
            id = id,
            name = name,
            description = description,
            icon = icon,
            issueTypeId = issueTypeId,
            practice = practice
        )
    }

    private fun RestRequestTypeForProject.toRequestType(): RequestTypeContent {
        // A null iconsMap gives a null icon. Otherwise the iconUrls map from its links is passed
        // through unchanged, keys included.
        val icon = iconsMap?.let {
            Icon(
                links = Links(it.links.iconUrls)
            )
        }

        return RequestTypeContent(
            id = id,
            name = name,
            description = description,
            icon = icon,
            issueTypeId = issueTypeId,
            practice = practice
        )
    }

    companion object {
        const val ISSUE_TYPE_ID_UNKNOWN = -1L
    }
}
