/*
 * Defines the calls for listing the request types of an issue and for setting an issue's request
 * type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType

import rx.Single

interface RestRequestTypeClient {
    fun getRequestTypes(issueId: Long): Single<List<RequestType>>
    fun saveRequestType(issueId: Long, requestTypeId: Long): Single<Unit>
}
