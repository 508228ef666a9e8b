/*
 * Converts dashboard domain models to database rows and, for fields, sort order and info, back
 * again. The functions are member extensions, so they are callable only where a
 * DbDashboardTransformer is the receiver, for example inside with(transformer). Gadget and
 * parameter rows get their parent id as an argument rather than from the model, which lets the
 * caller attach each child to its owner. Dashboard, node, gadget and parameter rows are not
 * converted back to models here.
 */
package com.atlassian.android.jira.core.features.dashboards.data.local

import com.atlassian.android.jira.core.features.dashboard.DbDashboard
import com.atlassian.android.jira.core.features.dashboard.DbGadget
import com.atlassian.android.jira.core.features.dashboard.DbNode
import com.atlassian.android.jira.core.features.dashboard.DbParameter
import com.atlassian.android.jira.core.features.dashboards.data.Dashboard
import com.atlassian.android.jira.core.features.dashboards.data.Field
import com.atlassian.android.jira.core.features.dashboards.data.Gadget
import com.atlassian.android.jira.core.features.dashboards.data.Info
import com.atlassian.android.jira.core.features.dashboards.data.Node
import com.atlassian.android.jira.core.features.dashboards.data.Parameters
import com.atlassian.android.jira.core.features.dashboards.data.SortBy
import com.atlassian.android.jira.core.features.dashboards.local.DbGadgetField
import com.atlassian.android.jira.core.features.dashboards.local.DbInfo
import com.atlassian.android.jira.core.features.dashboards.local.DbSortBy
import com.atlassian.android.jira.core.features.dashboards.local.ParameterType
import javax.inject.Inject

class DbDashboardTransformer @Inject constructor() {

    /**
     * Keeps only the id and totalCount of the dashboard.
     */
    fun Dashboard.toDb() = DbDashboard(dashboardId = id, totalCount = totalCount)

    /**
     * Node already carries its dashboardId, unlike Gadget and Parameters, whose parent id is
     * passed in.
     */
    fun Node.toDb() = DbNode(nodeId = id, title = title, dashboardId = dashboardId)

    /**
     * nodeId comes from the caller; info is flattened into a DbInfo through Info.toDb.
     */
    fun Gadget.toDb(nodeId: String) = DbGadget(
        gadgetId = id,
        title = title,
        nodeId = nodeId,
        info = info.toDb()
    )

    fun Info.toDb() = DbInfo(
        row = row,
        column = column,
        moduleIdentifier = moduleIdentifier,
        dashboardItemType = dashboardItemType
    )

    /**
     * All four variants map id, jql, fields and sortBy the same way, with a null sortBy staying
     * null, and are told apart only by parameterType. A flag that a variant lacks is stored as
     * false. InProgress and AssignedToMe store all three flags as false. Voted keeps
     * showTotalVotes and showResolved, and Watched keeps showTotalWatches and showResolved.
     * Because the when is an expression without else, a new Parameters subtype will not compile
     * until it is mapped here.
     */
    fun Parameters.toDb(gadgetId: String) = when (this) {
        is Parameters.InProgress -> DbParameter(
            parameterId = id,
            jql = jql,
            fields = issueTableParameters.fields.map { it.toDb() },
            gadgetId = gadgetId,
            sortBy = issueTableParameters.sortBy?.toDb(),
            parameterType = ParameterType.IN_PROGRESS,
            showTotalWatches = false,
            showTotalVotes = false,
            showResolved = false
        )
        is Parameters.AssignedToMe -> DbParameter(
            parameterId = id,
            jql = jql,
            fields = issueTableParameters.fields.map { it.toDb() },
            gadgetId = gadgetId,
            sortBy = issueTableParameters.sortBy?.toDb(),
            parameterType = ParameterType.ASSIGNED_TO_ME,
            showTotalWatches = false,
            showTotalVotes = false,
            showResolved = false
        )
        is Parameters.Voted -> DbParameter(
            parameterId = id,
            jql = jql,
            fields = issueTableParameters.fields.map { it.toDb() },
            gadgetId = gadgetId,
            sortBy = issueTableParameters.sortBy?.toDb(),
            parameterType = ParameterType.VOTED,
            showTotalWatches = false,
            showTotalVotes = showTotalVotes,
            showResolved = showResolved
        )
        is Parameters.Watched -> DbParameter(
            parameterId = id,
            jql = jql,
            fields = issueTableParameters.fields.map { it.toDb() },
            gadgetId = gadgetId,
            sortBy = issueTableParameters.sortBy?.toDb(),
            parameterType = ParameterType.WATCHED,
            showTotalWatches = showTotalWatches,
            showTotalVotes = false,
            showResolved = showResolved
        )
    }

    /**
     * The field's name is stored in the column called value; DbGadgetField.toModel reverses this.
     */
    fun Field.toDb() = DbGadgetField(key = key, value = name)

    fun SortBy.toDb() = DbSortBy(field = field, direction = direction)

    fun DbGadgetField.toModel() = Field(
        key = key,
        name = value
    )

    fun DbSortBy.toModel() = SortBy(field = field, direction = direction)

    /**
     * Inverse of Info.toDb, copying row, column, moduleIdentifier and dashboardItemType unchanged.
     */
    fun DbInfo.toModel() = Info(
        row = row,
        column = column,
        moduleIdentifier = moduleIdentifier,
        dashboardItemType = dashboardItemType
    )
}
