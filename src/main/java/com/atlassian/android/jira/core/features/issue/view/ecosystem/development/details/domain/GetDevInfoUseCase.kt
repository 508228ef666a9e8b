/*
 * Declares how an issue's dev info is observed as a flow or refreshed on demand.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

import kotlinx.coroutines.flow.Flow

interface GetDevInfoUseCase {
    fun getDevInfo(issueId: Long): Flow<DevInfo>
    suspend fun refreshDevInfo(issueId: Long): com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DevInfo
}
