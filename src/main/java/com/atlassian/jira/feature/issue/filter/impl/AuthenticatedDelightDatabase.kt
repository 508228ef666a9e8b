package com.atlassian.jira.feature.issue.filter.impl

import app.cash.sqldelight.Transacter
import com.atlassian.jira.feature.filter.impl.data.local.db.DbFavouriteFilterQueries

/**
 * This module's part of the signed-in user's database: its query groups, which the app's database
 * combines with the other modules' on one driver.
 */
interface AuthenticatedDelightDatabase : Transacter {
    val dbFavouriteFilterQueries: DbFavouriteFilterQueries
}
