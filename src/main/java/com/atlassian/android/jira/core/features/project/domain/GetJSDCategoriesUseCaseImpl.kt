/*
 * Loads a project's JSD categories by handing a remote fetch and a local read to an
 * ExpirableDataSource and returning its single result. Both sources wrap their raw categories in
 * an ExpirableResult tagged REMOTE or LOCAL. The local result is then passed through
 * ProjectRepositoryImpl's asStaleOrFound. The callback given to the strategy writes network data
 * back to the local store for the same project key.
 */
package com.atlassian.android.jira.core.features.project.domain

import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.cacheThenNetworkIfExpiredStrategy
import com.atlassian.android.jira.core.features.project.data.Categories
import com.atlassian.android.jira.core.features.project.data.ProjectRepositoryImpl
import com.atlassian.android.jira.core.features.project.data.local.LocalProjectDataSource
import com.atlassian.android.jira.core.features.project.data.remote.RemoteProjectDataSource
import java.util.Date
import javax.inject.Inject
import rx.Single

internal class GetJSDCategoriesUseCaseImpl @Inject constructor(
    private val localProjectDataSource: LocalProjectDataSource,
    private val remoteProjectDataSource: RemoteProjectDataSource
) : GetJSDCategoriesUseCase {

    /**
     * The network source is passed first and the local source second. Both conversions return
     * their argument unchanged, because network and stored values share the
     * ExpirableResult<Categories> type.
     */
    override fun execute(projectKey: String): Single<ExpirableResult<Categories>> =
        ExpirableDataSource(
            fetchJsdCategories(projectKey),
            getJsdCategories(projectKey).map { with(ProjectRepositoryImpl) { it.asStaleOrFound() } },
            cacheThenNetworkIfExpiredStrategy { network: ExpirableResult<Categories> -> localProjectDataSource.saveJsdCategories(projectKey, network.data) },
            ModelConversions({ network: ExpirableResult<Categories> -> network }, { data: ExpirableResult<Categories> -> data })
        ).singleData

    /**
     * Remote data is stamped with the current time in milliseconds and marked REMOTE.
     */
    private fun fetchJsdCategories(projectKey: String) =
        remoteProjectDataSource.getJsdCategories(projectKey)
            .map { ExpirableResult(data = it, resultType = ResultType.REMOTE, timestamp = Date().time) }

    /**
     * Local data is also stamped with the time of this read, not the time it was saved, and is
     * marked LOCAL before asStaleOrFound receives it.
     */
    private fun getJsdCategories(projectKey: String) =
        localProjectDataSource.getJsdCategories(projectKey)
            .map { ExpirableResult(data = it, resultType = ResultType.LOCAL, timestamp = Date().time) }
}
