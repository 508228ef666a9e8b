/*
 * Suspending contract that searches CMDB items from the given parameters.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.domain

interface SearchCmdbUseCase {
    suspend fun execute(params: SearchCmdbUseCaseParams): CmdbItemsResult
}
