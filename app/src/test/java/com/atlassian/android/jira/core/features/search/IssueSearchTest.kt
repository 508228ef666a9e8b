package com.atlassian.android.jira.core.features.search

import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import android.widget.TextView
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.features.search.project.presentation.IssueSearchProjectPickerFragment
import com.atlassian.android.jira.core.features.search.status.presentation.StatusPickerFragment
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The issue search of the issues tab, signed in: a picked status, and in its JQL mode the results, the server's JQL errors, no matches. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class IssueSearchTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val main = MainTabs(device)

    init {
        val alpha = site.addProject("ALP", "Alpha")
        val task = site.addIssueType("Task")
        val open = site.addStatus("Open", StatusCategory.TO_DO)
        site.addIssue(alpha, "Fix the login", task, open)
        site.addIssue(alpha, "Ship the app", task, site.addStatus("Done", StatusCategory.DONE))
        site.addIssue(site.addProject("BET", "Beta"), "Plan the trip", task, open)
        site.addIssue(alpha, "Write the notes", task, open)
    }

    @Test
    fun aJqlSearchListsTheIssuesItSelectsInItsOrder() {
        openJqlSearch()

        main.typeAndSubmit("project = ALP AND status = Open ORDER BY key DESC")

        main.waitForTexts(R.id.issueSearchResultList, R.id.summary, listOf("Write the notes", "Fix the login"))
    }

    @Test
    fun anInvalidJqlShowsTheServersError() {
        openJqlSearch()

        main.typeAndSubmit("project = NOPE")

        device.waitFor { main.composeTexts().find { it == "The value 'NOPE' does not exist for the field 'project'." } }
    }

    @Test
    fun aSearchThatSelectsNothingShowsTheEmptyState() {
        openJqlSearch()

        main.typeAndSubmit("project = ALP AND summary ~ zebra")

        device.waitFor { main.composeTexts().find { it == main.activity.getString(R.string.search_issues_empty_state_heading) } }
    }

    @Test
    fun aStatusPickedInTheStatusPickerSearchesTheIssuesInIt() {
        openSearch()

        main.view<TextView>(R.id.issue_filter_bar_status).performClick()
        main.tap({ main.fragment(StatusPickerFragment::class.java).view }, "Done")

        device.waitFor { main.view<TextView>(R.id.issue_filter_bar_status).takeIf { it.text.toString() == "Done" } }
        main.waitForTexts(R.id.issueSearchResultList, R.id.summary, listOf("Ship the app"))
    }

    @Test
    fun aRecentProjectPickedInTheProjectPickerSearchesTheIssuesInIt() {
        site.view(device.siteUser, site.projects.single { it.key == "BET" })
        openSearch()

        main.view<TextView>(R.id.issue_filter_bar_project).performClick()
        main.tap({ main.fragment(IssueSearchProjectPickerFragment::class.java).view }, "Beta")

        main.waitForTexts(R.id.issueSearchResultList, R.id.summary, listOf("Plan the trip"))
    }

    /** Opens the search from the issues tab's toolbar. */
    private fun openSearch() {
        main.openTab(R.id.home_tab_filter)
        main.view<android.view.View>(R.id.filtersToolbar).performClick()
    }

    /** Opens the search and switches it to JQL. */
    private fun openJqlSearch() {
        openSearch()
        main.textView(main.activity.getString(R.string.search_jql)).performClick()
    }
}
