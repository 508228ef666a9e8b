package com.atlassian.jira.feature.dashboards

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions on the dbDashboard table.
 */
public class DbDashboardQueries(
  driver: SqlDriver,
) : TransacterImpl(driver)
