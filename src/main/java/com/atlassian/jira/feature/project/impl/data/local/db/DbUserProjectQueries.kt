package com.atlassian.jira.feature.project.impl.data.local.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions on the dbUserProject table.
 */
public class DbUserProjectQueries(
  driver: SqlDriver,
) : TransacterImpl(driver)
