package com.atlassian.jira.jwm.summarytab.impl.data.local.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Transactions on the dbJwmSummaryDetails table.
 */
class DbJwmSummaryDetailsQueries(
    driver: SqlDriver,
    private val dbJwmSummaryDetailsAdapter: DbJwmSummaryDetails.Adapter,
) : TransacterImpl(driver)
