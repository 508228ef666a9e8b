/*
 * Contract for reading, writing and deleting whole issue tables as domain models, nodes included.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable.local

import com.atlassian.android.jira.core.features.dashboards.data.issuetable.DashboardIssueTable

interface LocalIssueTableDataSource {

    fun getIssueTable(id: String): DashboardIssueTable?

    fun writeIssueTable(dashboardIssueTable: DashboardIssueTable)

    fun deleteIssueTable(id: String)
}
