package com.atlassian.jira.feature.home.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions on the dbRecentItemContainer table.
 */
public class DbRecentItemContainerQueries(
  driver: SqlDriver,
) : TransacterImpl(driver)
