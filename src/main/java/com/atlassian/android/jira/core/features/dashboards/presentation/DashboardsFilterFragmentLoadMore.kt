/*
 * Asks the shared view model for the next rows, using the gadget id from the navigation arguments.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

internal suspend fun DashboardsFilterFragment.loadMoreIssues() =
    dashboardsViewModel.fetchMoreIssues(args.gadgetId)
