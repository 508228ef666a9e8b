package com.atlassian.jira.feature.dashboards

import app.cash.sqldelight.Transacter

/**
 * This module's part of the signed-in user's database: its query groups, which the app's database
 * combines with the other modules' on one driver.
 */
interface AuthenticatedDelightDatabase : Transacter {
    val dbDashboardQueries: DbDashboardQueries

    val dbDashboard2DStatsQueries: DbDashboard2DStatsQueries

    val dbDashboardActivtyStreamQueries: DbDashboardActivtyStreamQueries

    val dbDashboardIssueTableQueries: DbDashboardIssueTableQueries

    val dbDashboardPieChartQueries: DbDashboardPieChartQueries
}
