/*
 * Suspending data-access contract for request types: listing them by issue id or by project key,
 * and saving a chosen request type id against an issue.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType

interface RequestTypeRepository {

    suspend fun saveRequestTypes(issueId: Long, requestTypeId: Long)

    suspend fun getRequestTypesForProject(projectKey: String): List<RequestType>

    suspend fun getRequestTypes(issueId: Long): List<RequestType>
}
