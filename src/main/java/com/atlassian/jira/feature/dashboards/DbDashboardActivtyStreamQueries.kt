package com.atlassian.jira.feature.dashboards

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions for the dashboard activity stream.
 */
public class DbDashboardActivtyStreamQueries(
  driver: SqlDriver,
) : TransacterImpl(driver)
