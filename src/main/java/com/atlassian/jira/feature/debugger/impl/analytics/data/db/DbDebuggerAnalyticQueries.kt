package com.atlassian.jira.feature.debugger.impl.analytics.data.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions on the dbDebuggerAnalytic table.
 */
class DbDebuggerAnalyticQueries(
    driver: SqlDriver,
) : TransacterImpl(driver)
