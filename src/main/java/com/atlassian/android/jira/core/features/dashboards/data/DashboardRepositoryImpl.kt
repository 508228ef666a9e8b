/*
 * Serves dashboards and dashboard issue tables cache-first. Each call returns a cold flow that may
 * first emit the stored copy for the current site. It then fetches from the server, and emits and
 * stores the server copy only when it differs. The site name is read from SiteProvider each time
 * the flow is collected, so results follow whichever site is active then.
 */
package com.atlassian.android.jira.core.features.dashboards.data

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.DashboardIssueTable
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.local.LocalIssueTableDataSource
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.remote.RemoteIssueTableDataSource
import com.atlassian.android.jira.core.features.dashboards.data.local.LocalDashboardsDataSource
import com.atlassian.android.jira.core.features.dashboards.data.remote.RemoteGetDashboardsDataSource
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.InputIssueTableParams
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DashboardRepositoryImpl @Inject constructor(
    private val localDashboardsDataSource: LocalDashboardsDataSource,
    private val remoteGetDashboardsDataSource: RemoteGetDashboardsDataSource,
    private val localIssueTableDataSource: LocalIssueTableDataSource,
    private val remoteIssueTableDataSource: RemoteIssueTableDataSource,
    private val siteProvider: SiteProvider,
) : DashboardRepository {

    /**
     * Collectors receive one or two values. If the remote call throws, the exception reaches the
     * collector after any cached emission, and nothing is saved.
     */
    override suspend fun getDashboard(pageSize: Int, endCursor: String?): Flow<Dashboard> = flow {
        val localDashboard = localDashboardsDataSource.getDashboard(siteProvider.site.siteName)
        if (localDashboard != null) {
            emit(localDashboard)
        }

        val remoteDashboard = remoteGetDashboardsDataSource.getDashboard(
            pageSize = pageSize,
            endCursor = endCursor,
            siteName = siteProvider.site.siteName
        )

        // Data-class equality compares id, totalCount and nodes. A missing local copy never equals
        // the non-null remote one, so a first load is always emitted and saved.
        if (remoteDashboard != localDashboard) {
            emit(remoteDashboard)
            localDashboardsDataSource.saveDashBoard(remoteDashboard)
        }
    }

    override suspend fun getIssueTable(
        pageSize: Int,
        endCursor: String?,
        moduleId: String,
        moduleType: DashboardItemType,
        params: InputIssueTableParams,
        forceRefresh: Boolean,
    ): Flow<DashboardIssueTable> = flow {
        val localIssueTable = localIssueTableDataSource.getIssueTable(
            id = siteProvider.site.siteName + moduleId
        )
        if (localIssueTable != null && !forceRefresh) {
            emit(localIssueTable)
        }

        val remoteIssueTable = remoteIssueTableDataSource.getIssueTable(
            pageSize = pageSize,
            endCursor = endCursor,
            moduleId = moduleId,
            moduleType = moduleType,
            params = params,
            siteName = siteProvider.site.siteName,
        )

        // Only nodes are compared, so a remote table that differs only in other fields is neither
        // emitted nor stored unless forceRefresh is set. With forceRefresh the remote table is
        // always emitted and rewritten.
        if (remoteIssueTable.nodes != localIssueTable?.nodes || forceRefresh) {
            emit(remoteIssueTable)

            // The old row, keyed by the remote table's id, is deleted before the new one is
            // written.
            localIssueTableDataSource.deleteIssueTable(remoteIssueTable.id)
            localIssueTableDataSource.writeIssueTable(remoteIssueTable)
        }
    }
}
