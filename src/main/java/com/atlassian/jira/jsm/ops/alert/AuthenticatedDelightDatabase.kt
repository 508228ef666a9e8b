package com.atlassian.jira.jsm.ops.alert

import app.cash.sqldelight.Transacter
import com.atlassian.jira.jsm.ops.alert.data.local.DbAlertFilterQueries

/**
 * This module's part of the signed-in user's database: its query groups, which the app's database
 * combines with the other modules' on one driver.
 */
interface AuthenticatedDelightDatabase : Transacter {
    val dbAlertFilterQueries: DbAlertFilterQueries
}
