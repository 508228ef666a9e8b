package com.atlassian.jira.feature.reports.impl

import app.cash.sqldelight.Transacter
import com.atlassian.jira.feature.reports.DbBurndownQueries

/**
 * This module's part of the signed-in user's database: its query groups, which the app's database
 * combines with the other modules' on one driver.
 */
interface AuthenticatedDelightDatabase : Transacter {
    val dbBurndownQueries: DbBurndownQueries
}
