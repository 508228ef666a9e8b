/*
 * Provides one paged dashboard fetch for a site, identified by a page size and a cursor.
 */
package com.atlassian.android.jira.core.features.dashboards.data.remote

import com.atlassian.android.jira.core.features.dashboards.data.Dashboard

interface RemoteGetDashboardsDataSource {
    suspend fun getDashboard(pageSize: Int, endCursor: String?, siteName: String): Dashboard
}
