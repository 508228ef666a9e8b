/*
 * Records where one dashboard item sits by column and row, with its identifier and type.
 */
package com.atlassian.android.jira.core.features.dashboards.data

import com.atlassian.android.jira.core.features.dashboards.local.DashboardItemType

data class Info(
    val column: Int,
    val row: Int,
    val moduleIdentifier: String,
    val dashboardItemType: DashboardItemType
)
