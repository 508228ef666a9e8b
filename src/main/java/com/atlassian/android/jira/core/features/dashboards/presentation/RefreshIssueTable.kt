/*
 * Lets the adapter's refresh tap reload one gadget's issue table through the shared view model.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import com.atlassian.android.jira.core.features.dashboards.data.Gadget

suspend fun DashboardsTabFragment.refreshIssueTable(gadget: Gadget) {
    dashboardsViewModel.getIssueTable(gadget)
}
