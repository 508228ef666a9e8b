/*
 * Fetches the request types for one issue by delegating to the repository, holding no state.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import javax.inject.Inject

class RequestTypeUseCase @Inject constructor(private val repository: RequestTypeRepository) {

    suspend fun getRequestTypes(issueId: Long): List<RequestType> {
        return repository.getRequestTypes(issueId = issueId)
    }
}
