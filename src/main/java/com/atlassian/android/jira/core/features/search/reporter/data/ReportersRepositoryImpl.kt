/*
 * Backs the reporter repository with the remote data source alone: searchAllUsers forwards the
 * query and returns that source's Single as it is, so results and errors come only from the remote
 * call.
 */
package com.atlassian.android.jira.core.features.search.reporter.data

import com.atlassian.android.jira.core.features.search.reporter.data.remote.RemoteReportersDataSource
import com.atlassian.android.jira.core.features.search.data.SearchReporter
import javax.inject.Inject
import rx.Single

internal class ReportersRepositoryImpl @Inject constructor(
    private val remoteReportersDataSource: RemoteReportersDataSource
) : ReportersRepository {

    override fun searchAllUsers(query: String): Single<List<SearchReporter>> {
        return remoteReportersDataSource.searchAllUsers(query)
    }
}
