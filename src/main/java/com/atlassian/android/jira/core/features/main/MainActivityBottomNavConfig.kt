/*
 * Builds the tab adapter for the main screen's bottom navigation from a fixed list of five tabs.
 * Each tab pairs a fragment class with an app-module id, a label looked up from the base module's
 * string resources through the activity, and a source-type string from the companion. The activity
 * passed in supplies both the adapter's context and the label lookups.
 */
package com.atlassian.android.jira.core.features.main

import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.features.filter.tab.IssuesTabFragment
import com.atlassian.android.jira.core.features.home.HomeTabFragment
import com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsNavFragment
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabFragment
import com.atlassian.jira.feature.project.impl.presentation.ProjectsTabFragment

class MainActivityBottomNavConfig(
    private val activity: MainActivity
) {

    /**
     * Each call creates a new adapter over a new mutable list and reads every label again. The
     * list order, from home to notifications, is the order handed to MainTabAdapter, so reordering
     * entries here reorders what the adapter receives.
     */
    fun getTabAdapter() = MainTabAdapter(
        activity, mutableListOf(
            MainTabAdapter.Tab(
                fragmentClass = HomeTabFragment::class,
                tabId = R.id.home_tab_home,
                tabLabel = activity.getString(com.atlassian.android.jira.core.base.R.string.home_label),
                sourceType = SOURCE_HOME
            ),
            MainTabAdapter.Tab(
                fragmentClass = ProjectsTabFragment::class,
                tabId = R.id.home_tab_board,
                tabLabel = activity.getString(com.atlassian.android.jira.core.base.R.string.projects_label),
                sourceType = SOURCE_BOARDS
            ),
            MainTabAdapter.Tab(
                fragmentClass = IssuesTabFragment::class,
                tabId = R.id.home_tab_filter,
                tabLabel = activity.getString(com.atlassian.android.jira.core.base.R.string.filter_label),
                sourceType = SOURCE_FILTERS
            ),
            MainTabAdapter.Tab(
                fragmentClass = DashboardsNavFragment::class,
                tabId = R.id.home_tab_dashboards,
                tabLabel = activity.getString(com.atlassian.android.jira.core.base.R.string.dashboards_label),
                sourceType = SOURCE_DASHBOARDS
            ),
            MainTabAdapter.Tab(
                fragmentClass = NotificationTabFragment::class,
                tabId = R.id.home_tab_notification,
                tabLabel = activity.getString(com.atlassian.android.jira.core.base.R.string.notifications_label),
                sourceType = SOURCE_NOTIFICATIONS
            )
        )
    )

    /**
     * Source-type strings, one per tab. They are plain text, so any code comparing against them
     * depends on these exact values; note SOURCE_FILTERS holds the singular "filter".
     */
    companion object {
        const val SOURCE_HOME = "home"
        const val SOURCE_BOARDS = "boards"
        const val SOURCE_FILTERS = "filter"
        const val SOURCE_DASHBOARDS = "dashboards"
        const val SOURCE_NOTIFICATIONS = "notifications"
    }
}
