/*
 * Declares the reads and writes for cached dashboards and their nodes, gadgets and parameters, and
 * inherits transaction support from Transacter so these writes can be grouped. Each read returns a
 * Query and has an overload that takes a mapper over the raw columns. The complete-dashboard read
 * puts dashboard, node, gadget and parameter columns side by side in each row.
 */
package com.atlassian.android.jira.core.features.dashboard

import com.atlassian.android.jira.core.features.dashboards.local.DbGadgetField
import com.atlassian.android.jira.core.features.dashboards.local.DbInfo
import com.atlassian.android.jira.core.features.dashboards.local.DbSortBy
import com.atlassian.android.jira.core.features.dashboards.local.ParameterType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn

public interface DbDashboardQueries : Transacter {
  public fun getDashboard(id: String): Query<DbDashboard>

  public fun <T : Any> getDashboard(id: String, mapper: (
    id: String,
    totalCount: Int
  ) -> T): Query<T>

  public fun getCompleteDashboard(id: String): Query<GetCompleteDashboard>

  /**
   * Every column after the first two is nullable, so the mapper must accept rows where node,
   * gadget or parameter data is missing. Names ending in an underscore are distinct columns that
   * share a base name.
   */
  public fun <T : Any> getCompleteDashboard(id: String, mapper: (
    dashboardId: String,
    total_count: Int,
    node_id: String?,
    title: String?,
    dashboard_id: String?,
    gadget_id: String?,
    title_: String?,
    node_id_: String?,
    info: DbInfo?,
    link: String?,
    id: String?,
    parameters: List<DbGadgetField>?,
    refresh: String?,
    sort_by: DbSortBy?,
    sort_by_type: ParameterType?,
    is_refresh_config_visible: Boolean?,
    is_refresh_filtered_issues_only: Boolean?,
    is_sort_by_field: Boolean?
  ) -> T): Query<T>

  public fun writeDashboard(dbDashboard: DbDashboard)

  public fun deleteDashboard(id: String)

  public fun writeGadget(dbGadget: DbGadget)

  public fun writeNode(dbNode: DbNode)

  public fun writeParameter(dbParameter: DbParameter)

  public override fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit)

  public override fun <R> transactionWithResult(
    noEnclosing: Boolean,
    bodyWithReturn: TransactionWithReturn<R>.() -> R
  ): R
}
