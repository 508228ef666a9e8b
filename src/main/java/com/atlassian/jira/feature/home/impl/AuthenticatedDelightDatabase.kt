package com.atlassian.jira.feature.home.impl

import app.cash.sqldelight.Transacter

/**
 * This module's part of the signed-in user's database: its query groups, which the app's database
 * combines with the other modules' on one driver.
 */
interface AuthenticatedDelightDatabase : Transacter {
    val dbRecentItemQueries: DbRecentItemQueries

    val dbRecentItemContainerQueries: DbRecentItemContainerQueries

    val dbRecentSuggestionQueries: DbRecentSuggestionQueries
}
