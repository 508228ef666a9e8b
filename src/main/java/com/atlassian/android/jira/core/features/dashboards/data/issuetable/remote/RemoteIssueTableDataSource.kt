/*
 * Declares how one page of a dashboard issue-table gadget is fetched remotely, given paging,
 * gadget identity, table parameters and site, and returned as a DashboardIssueTable.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable.remote

import com.atlassian.android.jira.core.features.dashboards.data.issuetable.DashboardIssueTable
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.InputIssueTableParams

interface RemoteIssueTableDataSource {
    /**
     * A null endCursor is passed on as an absent query variable by the implementation, and
     * siteName is combined with moduleId to key the result.
     */
    suspend fun getIssueTable(
        pageSize: Int,
        endCursor: String?,
        moduleId: String,
        moduleType: DashboardItemType,
        params: InputIssueTableParams,
        siteName: String?
    ): DashboardIssueTable
}
