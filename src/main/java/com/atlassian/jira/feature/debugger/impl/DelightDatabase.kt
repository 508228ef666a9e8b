package com.atlassian.jira.feature.debugger.impl

import app.cash.sqldelight.Transacter
import com.atlassian.jira.feature.debugger.impl.analytics.data.db.DbDebuggerAnalyticQueries
import com.atlassian.jira.feature.debugger.impl.network.data.db.DbDebuggerNetworkQueries

/**
 * The debugger's tables in the database kept outside any account.
 */
interface DelightDatabase : Transacter {
    val dbDebuggerAnalyticQueries: DbDebuggerAnalyticQueries
    val dbDebuggerNetworkQueries: DbDebuggerNetworkQueries
}
