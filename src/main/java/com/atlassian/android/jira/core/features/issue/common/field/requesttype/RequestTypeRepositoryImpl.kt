/*
 * Passes each request type read and save straight through to the remote data source, adding no
 * caching or mapping.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.RequestTypeRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType

class RequestTypeRepositoryImpl(
    private val requestTypeRemoteDataSource: RequestTypeRemoteDataSource
) : RequestTypeRepository {

    override suspend fun getRequestTypes(issueId: Long): List<RequestType> {
        return requestTypeRemoteDataSource.getRequestTypes(issueId)
    }

    /**
     * Sets a single request type, by its id, on the given issue.
     */
    override suspend fun saveRequestTypes(issueId: Long, requestTypeId: Long): Unit {
        requestTypeRemoteDataSource.saveRequestType(issueId = issueId, requestTypeId = requestTypeId)
    }

    /**
     * Looks request types up by project key instead of by issue id.
     */
    override suspend fun getRequestTypesForProject(projectKey: String): List<RequestType> {
        return requestTypeRemoteDataSource.getRequestTypesForProject(projectKey = projectKey)
    }
}
