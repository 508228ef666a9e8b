/*
 * Defines the contract for loading one page of a dashboard gadget's issue table as a Flow, with a
 * paging cursor and a flag to force a refresh.
 */
package com.atlassian.android.jira.core.features.dashboards.data

import com.atlassian.android.jira.core.features.dashboards.data.issuetable.DashboardIssueTable
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.InputIssueTableParams
import kotlinx.coroutines.flow.Flow

interface GetIssueTableUseCase {
    /**
     * The shown implementation throws if moduleId, moduleType or params is null, although the
     * types allow null.
     */
    suspend fun execute(
        moduleId: String?,
        moduleType: DashboardItemType?,
        params: InputIssueTableParams?,
        forceRefresh: Boolean,
        endCursor: String?,
    ): Flow<DashboardIssueTable>

}

private const val PAGE_SIZE = 10
