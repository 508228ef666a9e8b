/*
 * Represents one flattened row that joins a dashboard's columns with one of its gadgets and that
 * gadget's parameter columns. Dashboard and gadget values are non-null, while every parameter
 * value is nullable, so a row can describe a gadget that has no parameter.
 */
package com.atlassian.android.jira.core.features.dashboard

import com.atlassian.android.jira.core.features.dashboards.local.DbGadgetField
import com.atlassian.android.jira.core.features.dashboards.local.DbInfo
import com.atlassian.android.jira.core.features.dashboards.local.DbSortBy
import com.atlassian.android.jira.core.features.dashboards.local.ParameterType

/**
 * Names ending in an underscore repeat a column name already used earlier in the row:
 * dashboardId_, title_ and nodeId_ belong to the gadget, and gadgetId_ to the parameter.
 */
data class GetCompleteDashboard(
    val dashboardId: String,
    val totalCount: Int,
    val nodeId: String,
    val title: String,
    val dashboardId_: String,
    val gadgetId: String,
    val title_: String,
    val nodeId_: String,
    val info: DbInfo,
    val parameterId: String?,
    val jql: String?,
    val fields: List<DbGadgetField>?,
    val gadgetId_: String?,
    val sortBy: DbSortBy?,
    val parameterType: ParameterType?,
    val showTotalWatches: Boolean?,
    val showTotalVotes: Boolean?,
    val showResolved: Boolean?
) {
    /**
     * Prints every column on its own line, including the underscored duplicates, so the dashboard
     * and gadget copies of the same name can be told apart in logs.
     */
    public override fun toString(): String = """
        |GetCompleteDashboard [
        |  dashboardId: $dashboardId
        |  totalCount: $totalCount
        |  nodeId: $nodeId
        |  title: $title
        |  dashboardId_: $dashboardId_
        |  gadgetId: $gadgetId
        |  title_: $title_
        |  nodeId_: $nodeId_
        |  info: $info
        |  parameterId: $parameterId
        |  jql: $jql
        |  fields: $fields
        |  gadgetId_: $gadgetId_
        |  sortBy: $sortBy
        |  parameterType: $parameterType
        |  showTotalWatches: $showTotalWatches
        |  showTotalVotes: $showTotalVotes
        |  showResolved: $showResolved
        |]
        """.trimMargin()
}
