package com.atlassian.jira.jwm.theme.impl.data.local.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions on the dbJwmProjectDetails table.
 */
class DbJwmProjectDetailsQueries(
    driver: SqlDriver,
) : TransacterImpl(driver)
