/*
 * Fetches the dashboard for callers by asking the repository for ten nodes with no end cursor,
 * passing the repository's flow through unchanged.
 */
package com.atlassian.android.jira.core.features.dashboards.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

private const val PAGE_SIZE = 10

interface GetDashboardUseCase {
    suspend fun execute(): Flow<Dashboard>
}

class GetDashboardUseCaseImpl @Inject constructor(
    private val dashboardRepository: DashboardRepository
) : GetDashboardUseCase {

    override suspend fun execute(): Flow<Dashboard> {
        return dashboardRepository.getDashboard(
            pageSize = PAGE_SIZE,
            endCursor = null
        )
    }

}
