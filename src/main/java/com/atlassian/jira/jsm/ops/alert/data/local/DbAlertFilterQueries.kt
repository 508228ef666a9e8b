package com.atlassian.jira.jsm.ops.alert.data.local

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions on the dbAlertFilter table.
 */
class DbAlertFilterQueries(
    driver: SqlDriver,
) : TransacterImpl(driver)
