/*
 * Declares the reads and writes for cached dashboard issue tables and their issue nodes, and
 * inherits Transacter so several writes can share one transaction. Each read returns a Query that
 * callers execute or observe. Each read also has an overload whose mapper receives the raw columns
 * and builds a type the caller chooses. Nodes are fetched by the id of the issue table they
 * reference.
 */
package com.atlassian.android.jira.core.features.dashboard

import com.atlassian.android.jira.core.features.dashboards.local.DbDashboardIssueTableField
import com.atlassian.android.jira.core.features.dashboards.local.DbPageInfo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn

public interface DbDashboardIssueTableQueries : Transacter {
  public fun getIssueTable(id: String): Query<DbDashboardIssueTable>

  public fun <T : Any> getIssueTable(id: String, mapper: (
    id: String,
    total_count: Long,
    last_updated: Long,
    page_info: DbPageInfo?
  ) -> T): Query<T>

  public fun getNodes(issueTableId: String): Query<DbDashboardIssueTableNode>

  public fun <T : Any> getNodes(issueTableId: String, mapper: (
    id: String,
    issueId: Long,
    issue_table_id: String,
    fields: List<DbDashboardIssueTableField>
  ) -> T): Query<T>

  public fun writeIssueTable(dbDashboardIssueTable: DbDashboardIssueTable)

  public fun deleteIssueTable(id: String)

  public fun writeNode(dbDashboardIssueTableNode: DbDashboardIssueTableNode)

  /**
   * With noEnclosing set to true, SQLDelight rejects a call made while another transaction is
   * already open.
   */
  public override fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit)

  public override fun <R> transactionWithResult(
    noEnclosing: Boolean,
    bodyWithReturn: TransactionWithReturn<R>.() -> R
  ): R
}
