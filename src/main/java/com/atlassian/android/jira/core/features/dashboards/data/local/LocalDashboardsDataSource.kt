/*
 * Declares suspending save and lookup of a whole Dashboard model in local storage. The lookup by
 * id returns a nullable Dashboard.
 */
package com.atlassian.android.jira.core.features.dashboards.data.local

import com.atlassian.android.jira.core.features.dashboards.data.Dashboard

interface LocalDashboardsDataSource {

    suspend fun saveDashBoard(dashBoard: Dashboard)

    suspend fun getDashboard(id: String): Dashboard?
}
