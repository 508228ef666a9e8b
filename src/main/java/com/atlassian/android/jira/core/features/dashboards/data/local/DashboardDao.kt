/*
 * Defines the local store for dashboards. A dashboard is written together with its nodes, gadgets
 * and parameters as database rows, and can be read back by id, read as complete rows, or deleted.
 */
package com.atlassian.android.jira.core.features.dashboards.data.local

import com.atlassian.android.jira.core.features.dashboard.DbDashboard
import com.atlassian.android.jira.core.features.dashboard.DbGadget
import com.atlassian.android.jira.core.features.dashboard.DbNode
import com.atlassian.android.jira.core.features.dashboard.DbParameter
import com.atlassian.android.jira.core.features.dashboard.GetCompleteDashboard

interface DashboardDao {

    /**
     * Takes rows already converted to database form; the implementation writes them in a single
     * transaction.
     */
    fun writeCompleteDashboard(dbDashboard: DbDashboard, dbNodes: List<DbNode>, dbGadgets: List<DbGadget>, dbParameters: List<DbParameter>)

    fun deleteDashboard(id: String)

    fun getDashboard(id: String): DbDashboard?

    fun getCompleteDashboard(dashboardId: String): List<GetCompleteDashboard>
}
