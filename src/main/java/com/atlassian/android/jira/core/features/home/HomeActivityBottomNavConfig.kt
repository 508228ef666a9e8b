/*
 * Builds the tab list and picks the bottom navigation menu for the home screen, with an optional
 * home tab. Tabs are projects, issues, notifications and profile, with home inserted first when
 * enabled. This matches the order of HomeActivity's tabIds, so pager positions line up with menu
 * item ids.
 */
package com.atlassian.android.jira.core.features.home

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.filter.tab.IssuesTabFragment
import com.atlassian.android.jira.core.features.home.presentation.HomeTabFragment
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabFragment
import com.atlassian.android.jira.core.features.profile.ProfileTabFragment
import com.atlassian.jira.feature.project.impl.presentation.ProjectsTabFragment

class HomeActivityBottomNavConfig(
    private val activity: HomeActivity,
    private val isHomeEnabled: Boolean
) {

    /**
     * Each tab pairs a fragment class, its menu item id, a localized label from the activity's
     * resources and a source name.
     */
    fun getTabAdapter(): HomeTabAdapter {
        val tabs = listOf(
            HomeTabAdapter.Tab(
                ProjectsTabFragment::class,
                R.id.home_tab_board,
                activity.getString(R.string.projects_label),
                SOURCE_BOARDS
            ),
            HomeTabAdapter.Tab(
                IssuesTabFragment::class,
                R.id.home_tab_filter,
                activity.getString(R.string.filter_label),
                SOURCE_FILTERS
            ),
            HomeTabAdapter.Tab(
                NotificationTabFragment::class,
                R.id.home_tab_notification,
                activity.getString(R.string.notifications_label),
                SOURCE_NOTIFICATIONS
            ),
            HomeTabAdapter.Tab(
                ProfileTabFragment::class,
                R.id.home_tab_profile,
                activity.getString(R.string.profile_label),
                SOURCE_PROFILE
            )
        ).toMutableList()

        if (isHomeEnabled) {
            // Inserting at index 0 makes home the first pager position.
            tabs.add(
                0,
                HomeTabAdapter.Tab(HomeTabFragment::class, R.id.home_tab_home, activity.getString(R.string.home_label), SOURCE_HOME)
            )
        }

        return HomeTabAdapter(activity, tabs)
    }

    /**
     * The menu with a home item is used only when the home tab is enabled, keeping the menu
     * consistent with the tab list.
     */
    fun getBottomNavMenu(): Int {
        return if (isHomeEnabled) {
            R.menu.home_bottom_navigation_home
        } else {
            R.menu.home_bottom_navigation
        }
    }

    /**
     * Source names attached to each tab; HomeActivity passes them to the presenter through
     * tabAdapter.getName on selection.
     */
    companion object {
        const val SOURCE_FILTERS = "filter"
        const val SOURCE_BOARDS = "boards"
        const val SOURCE_PROFILE = "profile"
        const val SOURCE_NOTIFICATIONS = "notifications"
        const val SOURCE_HOME = "home"
    }
}
