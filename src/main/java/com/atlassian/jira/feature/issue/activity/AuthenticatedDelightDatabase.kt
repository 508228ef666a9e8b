package com.atlassian.jira.feature.issue.activity

import app.cash.sqldelight.Transacter
import com.atlassian.android.jira.core.features.issue.common.field.allactivity.data.local.DbAllActivityQueries

/**
 * This module's part of the signed-in user's database: its query groups, which the app's database
 * combines with the other modules' on one driver.
 */
interface AuthenticatedDelightDatabase : Transacter {
    val dbAllActivityQueries: DbAllActivityQueries
}
