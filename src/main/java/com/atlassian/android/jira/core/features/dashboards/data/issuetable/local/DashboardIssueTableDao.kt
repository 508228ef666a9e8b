/*
 * Storage contract for issue tables and their nodes as database rows; nodes are read and written
 * separately from the table, keyed by issueTableId.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable.local

import com.atlassian.jira.feature.dashboards.DbDashboardIssueTable
import com.atlassian.jira.feature.dashboards.DbDashboardIssueTableNode

interface DashboardIssueTableDao {

    fun getIssueTable(id: String): DbDashboardIssueTable?

    fun deleteIssueTable(id: String)

    fun writeIssueTable(dbDashboardIssueTable: DbDashboardIssueTable)

    fun getNodes(issueTableId: String): List<DbDashboardIssueTableNode>

    fun writeNodes(nodes: List<DbDashboardIssueTableNode>)
}
