/*
 * Implements RequestTypeProvider by forwarding each call straight to RestRequestTypeClient. It
 * adds no caching, mapping or error handling of its own, so the returned Singles behave exactly as
 * the client's do.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.RestRequestTypeClient
import rx.Single

class RequestTypeProviderImpl(
    private val requestTypeClient: RestRequestTypeClient
) : RequestTypeProvider {

    override fun getRequestTypes(issueId: Long): Single<List<RequestType>> = requestTypeClient.getRequestTypes(issueId)

    /**
     * Passes the issue id and the single chosen request type id through to the client's
     * saveRequestType unchanged.
     */
    override fun saveRequestTypes(issueId: Long, requestTypeId: Long): Single<Unit> =
        requestTypeClient.saveRequestType(issueId, requestTypeId)

}
