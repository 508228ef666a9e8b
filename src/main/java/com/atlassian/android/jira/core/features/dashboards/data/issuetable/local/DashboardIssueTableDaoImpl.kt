/*
 * Delegates each DAO call straight to DbDashboardIssueTableQueries; reads run the query and
 * collect its rows, while writes and deletes execute immediately.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable.local

import com.atlassian.jira.feature.dashboards.DbDashboardIssueTable
import com.atlassian.jira.feature.dashboards.DbDashboardIssueTableNode
import com.atlassian.jira.feature.dashboards.DbDashboardIssueTableQueries
import javax.inject.Inject

class DashboardIssueTableDaoImpl @Inject constructor(
    private val queries: DbDashboardIssueTableQueries
) : DashboardIssueTableDao {

    override fun getIssueTable(id: String): DbDashboardIssueTable? {
        // executeAsOneOrNull gives null when no row matches and throws if the query returns more
        // than one row.
        return queries.getIssueTable(id).executeAsOneOrNull()
    }

    override fun deleteIssueTable(id: String) {
        return queries.deleteIssueTable(id)
    }

    override fun writeIssueTable(dbDashboardIssueTable: DbDashboardIssueTable) {
        return queries.writeIssueTable(dbDashboardIssueTable)
    }

    override fun getNodes(issueTableId: String): List<DbDashboardIssueTableNode> {
        return queries.getNodes(issueTableId).executeAsList()
    }

    override fun writeNodes(nodes: List<DbDashboardIssueTableNode>) {
        // Nodes are written one at a time, in list order, through writeNode; an empty list issues
        // no query.
        for (node in nodes) {
            queries.writeNode(node)
        }
    }
}
