package com.atlassian.jira.jwm.summarytab

import app.cash.sqldelight.Transacter
import com.atlassian.jira.jwm.summarytab.impl.data.local.db.DbJwmSummaryDetailsQueries

/**
 * This module's part of the signed-in user's database: its query groups, which the app's database
 * combines with the other modules' on one driver.
 */
interface AuthenticatedDelightDatabase : Transacter {
    val dbJwmSummaryDetailsQueries: DbJwmSummaryDetailsQueries
}
