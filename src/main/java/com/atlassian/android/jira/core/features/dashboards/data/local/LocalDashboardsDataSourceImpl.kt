/*
 * Rebuilds a dashboard model from the flat joined rows that the DAO returns for one dashboard id,
 * and stores a dashboard by flattening it into dashboard, node, gadget and parameter rows. Reading
 * groups the rows twice, first by dashboard id and total count, then by node id and title, and
 * turns each row into one gadget. A gadget's parameters are rebuilt only when every column they
 * need is present. Saving deletes the stored dashboard by id before writing the new rows, so a
 * save replaces the old dashboard rather than merging with it.
 */
package com.atlassian.android.jira.core.features.dashboards.data.local

import com.atlassian.android.jira.core.features.dashboard.DbGadget
import com.atlassian.android.jira.core.features.dashboard.DbNode
import com.atlassian.android.jira.core.features.dashboard.DbParameter
import com.atlassian.android.jira.core.features.dashboard.GetCompleteDashboard
import com.atlassian.android.jira.core.features.dashboards.data.Dashboard
import com.atlassian.android.jira.core.features.dashboards.data.Field
import com.atlassian.android.jira.core.features.dashboards.data.Gadget
import com.atlassian.android.jira.core.features.dashboards.data.IssueTableParameters
import com.atlassian.android.jira.core.features.dashboards.data.Node
import com.atlassian.android.jira.core.features.dashboards.data.Parameters
import com.atlassian.android.jira.core.features.dashboards.local.ParameterType
import javax.inject.Inject

class LocalDashboardsDataSourceImpl @Inject constructor(
    private val dashboardDao: DashboardDao,
    private val transformer: DbDashboardTransformer
) : LocalDashboardsDataSource {

    /**
     * An empty result gives null. If rows for one id carried different totalCount values, they
     * would form separate groups, and only the first would be returned.
     */
    override suspend fun getDashboard(id: String): Dashboard? {
        return dashboardDao.getCompleteDashboard(id)
            // Group nodes by shared dashboard info
            .groupBy { it.dashboardId to it.totalCount }
            .map { (dashboardEntry, rows) ->
                val (dashboardId, totalCount) = dashboardEntry
                val nodes = rows
                    // Group gadgets by shared node info
                    .groupBy { it.nodeId to it.title }
                    .map { (nodeEntry, gadgetRows) ->
                        val (nodeId, title) = nodeEntry
                        val gadgets = gadgetRows.map { row ->
                            val fields = row.fields?.map { with(transformer) { it.toModel() } }
                            val info = getParameters(row.parameterType, row, fields)
                            Gadget(
                                id = row.gadgetId,
                                nodeId = row.nodeId,
                                title = row.title_,
                                info = with(transformer) { row.info.toModel() },
                                parameters = info
                            )
                        }
                        // The node takes the grouped node title, while each gadget above uses its
                        // own title_ column.
                        Node(nodeId, dashboardId, title, gadgets)
                    }
                Dashboard(dashboardId, totalCount, nodes)
            }.firstOrNull()
    }

    override suspend fun saveDashBoard(dashBoard: Dashboard) {
        val nodes = arrayListOf<DbNode>()
        val gadgets = arrayListOf<DbGadget>()
        val parameters = arrayListOf<DbParameter>()
        // Each gadget yields one NodeGadget entry. A node with no gadgets yields none, so it adds
        // nothing to the lists below. A node with three gadgets is converted and added to nodes
        // three times.
        val entries = dashBoard.nodes.asSequence().flatMap { node ->
            node.gadgets.map { NodeGadget(node, it) }
        }

        val dashboard = with(transformer) { dashBoard.toDb() }

        // The old rows are removed first, so nodes or gadgets missing from the new dashboard do
        // not linger.
        dashboardDao.deleteDashboard(dashboard.dashboardId)
        entries.toList().forEach { (node, gadget) ->
            nodes.add(with(transformer) { node.toDb() })
            gadgets.add(with(transformer) { gadget.toDb(node.id) })
            // A gadget with null parameters adds nothing to the parameters list.
            gadget.parameters?.let { with(transformer) { it.toDb(gadget.id) } }?.let { parameters.add(it) }
        }

        dashboardDao.writeCompleteDashboard(
            dbDashboard = dashboard,
            dbNodes = nodes,
            dbGadgets = gadgets,
            dbParameters = parameters
        )
    }

    private fun getParameters(
        parameterType: ParameterType?,
        info: GetCompleteDashboard,
        fields: List<Field>?
    ): Parameters? {

        // A null type, null fields, a missing parameter id or a missing jql yields null. Because
        // of this guard, the requireNotNull calls below always pass.
        if (parameterType == null || fields == null || info.parameterId == null || info.jql == null) return null
        val sortBy = info.sortBy?.let { with(transformer) { it.toModel() } }
        // All four branches share the same id, jql and issue-table construction, built from the
        // one sortBy computed above.
        return when (parameterType) {
            ParameterType.ASSIGNED_TO_ME -> Parameters.AssignedToMe(
                id = requireNotNull(info.parameterId),
                gadgetId = info.gadgetId,
                jql = requireNotNull(info.jql),
                issueTableParameters = IssueTableParameters(
                    gadgetId = info.gadgetId,
                    fields = fields,
                    sortBy = sortBy
                )
            )

            ParameterType.IN_PROGRESS -> Parameters.InProgress(
                id = requireNotNull(info.parameterId),
                gadgetId = info.gadgetId,
                jql = requireNotNull(info.jql),
                issueTableParameters = IssueTableParameters(
                    gadgetId = info.gadgetId,
                    fields = fields,
                    sortBy = sortBy
                )
            )

            // Watched and Voted also carry display flags, and a null column becomes false.
            ParameterType.WATCHED -> Parameters.Watched(
                id = requireNotNull(info.parameterId),
                showTotalWatches = info.showTotalWatches ?: false,
                showResolved = info.showResolved ?: false,
                gadgetId = info.gadgetId,
                jql = requireNotNull(info.jql),
                issueTableParameters = IssueTableParameters(
                    gadgetId = info.gadgetId,
                    fields = fields,
                    sortBy = sortBy
                )
            )

            ParameterType.VOTED -> Parameters.Voted(
                id = requireNotNull(info.parameterId),
                showTotalVotes = info.showTotalVotes ?: false,
                showResolved = info.showResolved ?: false,
                gadgetId = info.gadgetId,
                jql = requireNotNull(info.jql),
                issueTableParameters = IssueTableParameters(
                    gadgetId = info.gadgetId,
                    fields = fields,
                    sortBy = sortBy
                )
            )
        }
    }

    /**
     * Pairs a gadget with its parent node, so the save loop can destructure the pair and pass
     * node.id into gadget.toDb.
     */
    data class NodeGadget(
        val node: Node,
        val gadget: Gadget
    )
}
