/*
 * Query group for burndown charts, built on a driver with the chart row's column adapters.
 */
package com.atlassian.jira.feature.reports

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class DbBurndownQueries(
  driver: SqlDriver,
  private val dbBurndownChartAdapter: DbBurndownChart.Adapter,
) : TransacterImpl(driver)
