package com.atlassian.jira.jwm.theme

import app.cash.sqldelight.Transacter
import com.atlassian.jira.jwm.theme.impl.data.local.db.DbJwmProjectDetailsQueries

/**
 * This module's part of the signed-in user's database: its query groups, which the app's database
 * combines with the other modules' on one driver.
 */
interface AuthenticatedDelightDatabase : Transacter {
    val dbJwmProjectDetailsQueries: DbJwmProjectDetailsQueries
}
