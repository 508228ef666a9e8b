/*
 * Implements GetDevInfoUseCase by handing each call to an injected DevInfoRepository, with no
 * logic of its own.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.DevInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DefaultGetDevInfoUseCase @Inject constructor(
    private val devInfoRepository: DevInfoRepository
) : GetDevInfoUseCase {

    /**
     * Returns the repository's flow for the issue unchanged.
     */
    override fun getDevInfo(issueId: Long): Flow<DevInfo> =
        devInfoRepository.getDevInfo(issueId)

    /**
     * Suspends until the repository's remote fetch for the issue returns, then passes that result
     * through.
     */
    override suspend fun refreshDevInfo(issueId: Long): DevInfo =
        devInfoRepository.getDevInfoRemote(issueId)
}
