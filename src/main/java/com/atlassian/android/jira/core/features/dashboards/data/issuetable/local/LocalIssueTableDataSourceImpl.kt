/*
 * Converts between domain issue tables and database rows: reads load the table row, then its nodes
 * by table id, converting each with the transformer.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable.local

import com.atlassian.android.jira.core.features.dashboards.data.issuetable.DashboardIssueTable
import javax.inject.Inject

class LocalIssueTableDataSourceImpl @Inject constructor(
    private val dao: DashboardIssueTableDao,
    private val transformer: LocalIssueTableTransformer
) : LocalIssueTableDataSource {

    override fun getIssueTable(id: String): DashboardIssueTable? {
        val issueTable = dao.getIssueTable(id)?.let { transformer.toModel(it) }

        // Nodes are fetched only when the table row exists; otherwise the method returns null.
        val nodes = issueTable?.run {
            dao.getNodes(this.id).map { transformer.toModel(it) }
        } ?: emptyList()

        return issueTable?.copy(nodes = nodes)
    }

    override fun writeIssueTable(dashboardIssueTable: DashboardIssueTable) {
        // The table row is stored before its nodes.
        dao.writeIssueTable(transformer.toDb(dashboardIssueTable))
        dao.writeNodes(dashboardIssueTable.nodes.map(transformer::toDb))
    }

    override fun deleteIssueTable(id: String) {
        dao.deleteIssueTable(id)
    }
}
