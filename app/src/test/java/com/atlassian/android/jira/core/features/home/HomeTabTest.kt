/*
 * Opens every bottom-navigation tab of the signed-in main screen in turn and checks that each
 * shows its own screen. The screen is looked up by the tag the pager gives it, "f" followed by the
 * tab's id, and counts only once resumed. The classes found are then compared, in order, with the
 * expected ones.
 */
package com.atlassian.android.jira.core.features.home

import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsNavFragment
import com.atlassian.android.jira.core.features.filter.tab.IssuesTabFragment
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabFragment
import com.atlassian.jira.feature.project.impl.presentation.ProjectsTabFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The main screen, signed in: its bottom navigation. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomeTabTest {
    private val device = SignedInDevice()
    private val main = MainTabs(device)

    @Test
    fun theBottomNavigationShowsEachTabsScreen() {
        val tabs = listOf(
            R.id.home_tab_board to ProjectsTabFragment::class.java,
            R.id.home_tab_filter to IssuesTabFragment::class.java,
            R.id.home_tab_dashboards to DashboardsNavFragment::class.java,
            R.id.home_tab_notification to NotificationTabFragment::class.java,
            R.id.home_tab_home to HomeTabFragment::class.java,
        )

        val shown = tabs.map { (tab, _) ->
            main.openTab(tab)
            // The pager names each tab's screen by the tab's id, and resumes only the one shown.
            device.waitFor { main.activity.supportFragmentManager.findFragmentByTag("f$tab")?.takeIf { it.isResumed } }.javaClass
        }

        // Compared as lists, so a screen shown under the wrong tab fails too.
        assertEquals(tabs.map { it.second }, shown)
    }
}
