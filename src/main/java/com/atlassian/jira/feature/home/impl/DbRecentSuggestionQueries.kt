package com.atlassian.jira.feature.home.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions for the recent suggestions.
 */
public class DbRecentSuggestionQueries(
  driver: SqlDriver,
) : TransacterImpl(driver)
