/*
 * Defines how a dashboard and its issue-table modules are fetched: each call takes a page size and
 * an optional end cursor and returns a Flow, so an implementation can emit a cached value first
 * and then a fresher one.
 */
package com.atlassian.android.jira.core.features.dashboards.data

import com.atlassian.android.jira.core.features.dashboards.data.issuetable.DashboardIssueTable
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.InputIssueTableParams
import kotlinx.coroutines.flow.Flow

interface DashboardRepository {
    suspend fun getDashboard(pageSize: Int, endCursor: String?): Flow<Dashboard>

    suspend fun getIssueTable(
        pageSize: Int,
        endCursor: String?,
        moduleId: String,
        moduleType: DashboardItemType,
        params: InputIssueTableParams,
        forceRefresh: Boolean,
    ): Flow<DashboardIssueTable>
}
