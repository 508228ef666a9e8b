/*
 * Calls the JSD REST API, turns responses into RequestType lists through the transformer, and
 * reports each call's outcome to the user event tracker. Every method has the same shape. It wraps
 * the call in a Result, passes the exception or null to a tracking event, then calls getOrThrow.
 * Callers therefore get the list or the stored exception only after the event has been sent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network

import com.atlassian.android.jira.core.features.issue.common.data.remote.JsdRestApi
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.data.RestRequestTypeRequest
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.trackIssueRequestTypeUpdated
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.trackRequestTypeSuggetionsViewed
import com.atlassian.android.jira.core.features.issue.create.trackViewedRequestTypes
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.model.error.unwrapResponse
import javax.inject.Inject

class RequestTypeRemoteDataSourceImpl @Inject constructor(
    private val apiInterface: JsdRestApi,
    private val transformer: RequestTypeRestTransformer,
    private val tracker: JiraUserEventTracker,
) : RequestTypeRemoteDataSource {

    override suspend fun getRequestTypes(issueId: Long): List<RequestType> {
        val result = try {
            // transformer.run brings the toRequestTypes extension into scope. Both the network
            // call and the mapping sit inside the try, so an exception thrown while mapping is
            // also tracked as a failure.
            Result.success(transformer.run { apiInterface.getRequestTypes(issueId).toRequestTypes() })
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        // exceptionOrNull gives null on success, so this event fires once per call whether it
        // succeeded or failed.
        tracker.trackRequestTypeSuggetionsViewed(result.exceptionOrNull())
        return result.getOrThrow()
    }

    override suspend fun saveRequestType(issueId: Long, requestTypeId: Long) {
        val result = try {
            // unwrapResponse runs inside the try, so its exception is caught, tracked and rethrown
            // like a transport error. Its return value is discarded because only success matters
            // here.
            apiInterface.saveRequestType(
                issueId,
                RestRequestTypeRequest(requestTypeId)
            ).unwrapResponse()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        tracker.trackIssueRequestTypeUpdated(result.exceptionOrNull())
        // getOrThrow yields Unit on success or rethrows the caught exception, so nothing needs to
        // be returned.
        result.getOrThrow()
    }

    override suspend fun getRequestTypesForProject(projectKey: String): List<RequestType> {
        val result = try {
            Result.success(transformer.run { apiInterface.getRequestTypesForProject(projectKey).toRequestTypes() })
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        // Project lookups report through trackViewedRequestTypes, while issue lookups use the
        // suggestions event, so the two flows show up as separate analytics events.
        tracker.trackViewedRequestTypes(result.exceptionOrNull())
        return result.getOrThrow()
    }
}
