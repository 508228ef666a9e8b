/*
 * A suspend contract for loading request types by issue id or by project key, and for saving the
 * request type chosen for an issue.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType

interface RequestTypeRemoteDataSource {

    suspend fun getRequestTypes(
        issueId: Long
    ): List<RequestType>

    suspend fun saveRequestType(
        issueId: Long,
        requestTypeId: Long
    )

    suspend fun getRequestTypesForProject(
        projectKey: String
    ): List<RequestType>
}
