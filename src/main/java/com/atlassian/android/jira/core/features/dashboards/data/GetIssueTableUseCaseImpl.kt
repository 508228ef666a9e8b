package com.atlassian.android.jira.core.features.dashboards.data

import com.atlassian.android.jira.core.features.dashboards.data.issuetable.DashboardIssueTable
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.InputIssueTableParams
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetIssueTableUseCaseImpl @Inject constructor(
    private val dashboardRepository: DashboardRepository
) : GetIssueTableUseCase {
    /**
     * Each call requests at most 10 rows after endCursor, so paging through 25 issues takes three
     * calls. The gadget's id, type and parameters must be given; the repository takes them as they
     * are.
     */
    override suspend fun execute(
        moduleId: String?,
        moduleType: DashboardItemType?,
        params: InputIssueTableParams?,
        forceRefresh: Boolean,
        endCursor: String?,
    ): Flow<DashboardIssueTable> = dashboardRepository.getIssueTable(
        pageSize = 10,
        endCursor = endCursor,
        moduleId = requireNotNull(moduleId),
        moduleType = requireNotNull(moduleType),
        params = requireNotNull(params),
        forceRefresh = forceRefresh
    )
}
