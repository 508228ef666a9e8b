package com.atlassian.jira.feature.dashboards

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions on the dbDashboardPieChartTable table.
 */
public class DbDashboardPieChartQueries(
  driver: SqlDriver,
) : TransacterImpl(driver)
