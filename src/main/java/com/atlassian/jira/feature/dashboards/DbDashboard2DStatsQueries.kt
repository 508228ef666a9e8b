package com.atlassian.jira.feature.dashboards

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions on the dbDashboard2DStats table.
 */
public class DbDashboard2DStatsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver)
