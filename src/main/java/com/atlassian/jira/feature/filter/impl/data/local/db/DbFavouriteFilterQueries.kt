package com.atlassian.jira.feature.filter.impl.`data`.local.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions on the dbFavouriteFilter table.
 */
public class DbFavouriteFilterQueries(
  driver: SqlDriver,
) : TransacterImpl(driver)
