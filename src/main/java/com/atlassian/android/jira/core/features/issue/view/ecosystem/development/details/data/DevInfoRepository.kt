/*
 * Supplies an issue's development info in two ways: as a Flow built from a local cache plus a
 * remote fetch, or as a single remote fetch that is also written to the cache. Both paths save
 * through DevInfoLocalDataSource.saveDevInfo under the same issue id.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local.DevInfoLocalDataSource
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.remote.DevInfoRemoteDataSource
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DevInfo
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.jira.infrastructure.data.cache.cacheThenNetworkIfExpiredFlowSource
import com.atlassian.jira.infrastructure.data.cache.streamData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DevInfoRepository @Inject constructor(
    private val devInfoRemoteDataSource: DevInfoRemoteDataSource,
    private val devInfoLocalDataSource: DevInfoLocalDataSource
) {

    fun getDevInfo(issueId: Long): Flow<DevInfo> {
        // The lambda is only defined here and not invoked. The flow source built below decides
        // when the remote is called.
        val remoteSource: suspend () -> DevInfo = { devInfoRemoteDataSource.getDevInfo(issueId) }
        // Cache pairs the local read, which yields an Expirable, with the save used to store
        // results that come from the remote.
        val localSource = ExpirableFlowSource.Cache(
            { devInfoLocalDataSource.getDevInfo(issueId) },
            { devInfoLocalDataSource.saveDevInfo(issueId, it) }
        )
        return cacheThenNetworkIfExpiredFlowSource(remoteSource, localSource).streamData()
    }

    suspend fun getDevInfoRemote(issueId: Long): DevInfo {
        val devInfo = devInfoRemoteDataSource.getDevInfo(issueId)
        // The save finishes before the value is returned. If the save throws, the caller gets that
        // exception even though the fetch succeeded. If the fetch throws, nothing is saved.
        devInfoLocalDataSource.saveDevInfo(issueId, devInfo)
        return devInfo
    }
}
