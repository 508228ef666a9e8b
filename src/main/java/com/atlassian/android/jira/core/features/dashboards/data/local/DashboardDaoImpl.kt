/*
 * Implements DashboardDao on the SQLDelight-generated DbDashboardQueries, mapping each method onto
 * one query or, for writes, onto a transaction of several queries.
 */
package com.atlassian.android.jira.core.features.dashboards.data.local

import com.atlassian.android.jira.core.features.dashboard.DbDashboard
import com.atlassian.jira.feature.dashboards.DbDashboardQueries
import com.atlassian.android.jira.core.features.dashboard.DbGadget
import com.atlassian.android.jira.core.features.dashboard.DbNode
import com.atlassian.android.jira.core.features.dashboard.DbParameter
import com.atlassian.android.jira.core.features.dashboard.GetCompleteDashboard
import javax.inject.Inject

class DashboardDaoImpl @Inject constructor(
    private val dashboardQueries: DbDashboardQueries
) : DashboardDao {
    override fun writeCompleteDashboard(
        dbDashboard: DbDashboard,
        dbNodes: List<DbNode>,
        dbGadgets: List<DbGadget>,
        dbParameters: List<DbParameter>
    ) {
        // Wrapping every write in one transaction makes the dashboard and all its child rows
        // commit together; an exception partway rolls back every row already written. Rows go in
        // parent-first order: dashboard, then nodes, then gadgets, then parameters.
        dashboardQueries.transaction {
            dashboardQueries.writeDashboard(dbDashboard = dbDashboard)
            dbNodes.forEach { node -> dashboardQueries.writeNode(dbNode = node) }
            dbGadgets.forEach { gadget -> dashboardQueries.writeGadget(dbGadget = gadget) }
            dbParameters.forEach { parameter -> dashboardQueries.writeParameter(dbParameter = parameter) }
        }
    }

    /**
     * executeAsOneOrNull returns null when no row matches the id and throws if more than one does.
     */
    override fun getDashboard(id: String): DbDashboard? =
        dashboardQueries.getDashboard(id = id).executeAsOneOrNull()

    override fun deleteDashboard(id: String) = dashboardQueries.deleteDashboard(id = id)

    override fun getCompleteDashboard(dashboardId: String): List<GetCompleteDashboard> {
        // Returns every row the getCompleteDashboard query yields for this id, or an empty list
        // when none match.
        return dashboardQueries.getCompleteDashboard(id = dashboardId).executeAsList()
    }
}
