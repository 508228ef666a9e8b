package com.atlassian.jira.feature.debugger.impl.network.data.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions on the dbDebuggerNetwork table.
 */
class DbDebuggerNetworkQueries(
    driver: SqlDriver,
) : TransacterImpl(driver)
