package com.atlassian.jira.feature.home.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions on the dbRecentItem table.
 */
public class DbRecentItemQueries(
  driver: SqlDriver,
) : TransacterImpl(driver)
