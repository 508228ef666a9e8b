package com.atlassian.jira.feature.dashboards

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions on the dbDashboardIssueTable and dbDashboardIssueTableNode tables.
 */
public class DbDashboardIssueTableQueries(
  driver: SqlDriver,
  private val dbDashboardIssueTableAdapter: DbDashboardIssueTable.Adapter,
  private val dbDashboardIssueTableNodeAdapter: DbDashboardIssueTableNode.Adapter,
) : TransacterImpl(driver)
