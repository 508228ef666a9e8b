/*
 * Tests of the dashboards tab: each adds issues to the Alpha project, a dashboard with one gadget
 * given a JQL, opens the tab through MainTabs and reads the texts of the table cells. MainTabs
 * gets the device and turnOnTheDashboardsTab, the step that turns on the feature flag the tab
 * depends on. Waits use device.waitFor with lambdas that give null until the wanted texts appear.
 * Assertions of absence come only after a wait has shown the table loaded, so they can't pass just
 * because nothing has shown yet.
 */
package com.atlassian.android.jira.core.features.dashboards

import android.view.View
import android.widget.TextView
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsTabConfig
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagEditor
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The dashboards tab, signed in: the first dashboard's gadgets, each an issue table of the issues its JQL selects, refreshed
 * on demand, whose rows open their issues; and a gadget's whole table.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DashboardsTabTest {
    private val device = SignedInDevice()
    private val site = device.site
    /**
     * turnOnTheDashboardsTab is handed over, not called here, since it needs the signed-in account
     * that MainTabs deals with.
     */
    private val main = MainTabs(device, ::turnOnTheDashboardsTab)
    private val alpha = site.addProject("ALP", "Alpha")
    private val task = site.addIssueType("Task")
    private val open = site.addStatus("Open", StatusCategory.TO_DO)

    @Test
    fun theDashboardsIssueTableShowsTheIssuesItsJqlSelects() {
        // Only this issue is assigned to the signed-in user, so the gadget's `assignee =
        // currentUser()` selects it alone.
        site.addIssue(alpha, "Fix the login", task, open).assignee = device.siteUser
        site.addIssue(alpha, "Read the notes", task, open)
        addGadgetOfMyIssues()

        main.openTab(R.id.home_tab_dashboards)

        // Both the key and the summary must be among the cells; the key ALP-1 is that of Alpha's
        // first issue.
        device.waitFor { main.texts(R.id.dashboardRv, R.id.cellTextView).takeIf { it.containsAll(listOf("ALP-1", "Fix the login")) } }
        // Checked after the wait above, once the table is known to hold its rows.
        assertFalse("Read the notes" in main.texts(R.id.dashboardRv, R.id.cellTextView))
    }

    @Test
    fun aRefreshedGadgetShowsTheIssuesItsJqlSelectsNow() {
        site.addIssue(alpha, "Fix the login", task, open).assignee = device.siteUser
        addGadgetOfMyIssues()
        main.openTab(R.id.home_tab_dashboards)
        // Waits for the first load before the site changes, so the new issue can reach the table
        // only through the refresh.
        main.textView("Fix the login")

        site.addIssue(alpha, "Plan the release", task, open).assignee = device.siteUser
        // A click on the refresh layout asks the gadget to load again.
        main.view<View>(R.id.refreshLayout).performClick()

        device.waitFor { main.texts(R.id.dashboardRv, R.id.cellTextView).takeIf { "Plan the release" in it } }
    }

    @Test
    fun aGadgetsRowOpensItsIssue() {
        val login = site.addIssue(alpha, "Fix the login", task, open)
        login.assignee = device.siteUser
        // The description shows only in the issue's own pane, so finding it proves the issue
        // opened rather than the row staying.
        login.description = "Users on tablets cannot sign in"
        addGadgetOfMyIssues()

        main.openTab(R.id.home_tab_dashboards)
        main.textView("Fix the login")
        main.root().tapText("Fix the login")

        device.waitFor { main.activity.fragments().filterIsInstance<ViewIssueFragment>().firstOrNull()?.view?.viewWithText("Users on tablets cannot sign in") }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun aGadgetsWholeTableListsEveryIssueItsJqlSelects() {
        // Twelve issues, all assigned to the user, so the gadget selects every one.
        val summaries = (1..12).map { "Task $it" }
        summaries.forEach { site.addIssue(alpha, it, task, open).assignee = device.siteUser }
        addGadgetOfMyIssues()

        main.openTab(R.id.home_tab_dashboards)
        // The "view more" text carries the count formatted as the string "12"; it is clicked once
        // it reads exactly that.
        device.waitFor { main.view<TextView>(R.id.viewMoreText).takeIf { it.text.toString() == main.activity.getString(R.string.dashboards_view_more, "12") } }
            .performClick()

        // The whole table must hold all twelve summaries, not only the rows the gadget shows.
        device.waitFor { main.texts(R.id.issueTableView, R.id.cellTextView).takeIf { it.containsAll(summaries) } }
    }

    @Test
    fun aGadgetWhoseTableFailsToLoadSaysSo() {
        // A gadget of another type with a different JQL, whose table the test expects to fail to
        // load.
        site.addGadget(site.addDashboard("Team"), "Team work", "in-progress", "team = Red")

        main.openTab(R.id.home_tab_dashboards)

        // The error text is searched for anywhere in the activity's window, not in one list.
        device.waitFor { main.activity.window.decorView.viewWithText(main.activity.getString(R.string.error_unexpected)) }
    }

    private fun addGadgetOfMyIssues() =
        site.addGadget(site.addDashboard("Team"), "Assigned to me", "assigned-to-me", "assignee = currentUser() ORDER BY key ASC")

    /**
     * The tab loads dashboards only where the account's feature flag turns them on (off by default): the flag
     * editor overrides it for the account, as the debug settings' editor does.
     */
    private fun turnOnTheDashboardsTab() {
        val app = JiraApp.from(RuntimeEnvironment.getApplication())
        // The flag client is the one of the current account's authenticated component, so the
        // override applies to that account only.
        val flags = app.authenticatedComponentFor(device.currentAccount()).provideFeatureFlagClient()
        // Sets the dashboards flag to true with an Override reason, as the flag editor stores it.
        FeatureFlagEditor(app, flags.identifier).putFlag(DashboardsTabConfig.DASHBOARDS_TAB_CONFIG_KEY, FeatureFlag(true, EvaluationReason.Override))
    }
}
