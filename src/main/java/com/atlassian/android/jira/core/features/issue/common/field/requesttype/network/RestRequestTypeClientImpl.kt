/*
 * Implements the request type client on top of the service desk REST API. Listing maps the raw API
 * response into RequestType objects. Saving wraps the chosen id in a request body. Both calls
 * return the API's Single, so errors and threading come from that layer.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network

import com.atlassian.android.jira.core.features.issue.common.data.remote.JsdRestApi
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data.RestRequestTypeRequest
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.utils.toRequestTypes

import rx.Single

class RestRequestTypeClientImpl(private val apiInterface: JsdRestApi) : RestRequestTypeClient {

    override fun getRequestTypes(issueId: Long): Single<List<RequestType>> {
        return apiInterface.getRequestTypes(issueId)
                .map { it.toRequestTypes() }
    }

    override fun saveRequestType(issueId: Long, requestTypeId: Long): Single<Unit> {
        // Only the request type id goes into the body, and the issue id is passed separately to
        // the API call.
        val request = RestRequestTypeRequest(requestTypeId)
        return apiInterface.saveRequestType(issueId, request)
    }
}
