/*
 * Drives the search in the issues tab against a fake site holding four issues. Three are open and
 * one is done in Alpha, and one is open in Beta. The JQL tests switch the search to JQL, submit a
 * query and read the result rows, the server's error text or the empty state. The filter-bar tests
 * open a chip's bottom-sheet picker, can type a query, pick an item, close the picker and wait for
 * the result list to settle. Picks made within one test add up, so a later filter narrows an
 * earlier one. The helpers advance the main looper while polling, so that delayed searches and
 * loads get to run.
 */
package com.atlassian.android.jira.core.features.search

import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.features.search.data.SearchOrderField
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.features.search.issuetype.presentation.IssueSearchIssueTypePickerFragment
import com.atlassian.android.jira.core.features.search.project.presentation.IssueSearchProjectPickerFragment
import com.atlassian.android.jira.core.features.search.status.presentation.StatusPickerFragment
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import java.time.Instant
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/**
 * The issue search of the issues tab, signed in: the pickers of its filter bar (a status, a recent project, an issue type, users found by
 * name, among all or the picked project's assignable users, a label found by its text, a sprint, a version and a component of the picked project, no resolution, an order), and
 * in its JQL mode the results, the server's JQL errors, no matches.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class IssueSearchTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val main = MainTabs(device)

    /**
     * Every test starts from this data; tests change its issues afterwards by looking them up by
     * summary.
     */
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

        // Only the two open Alpha issues match, listed in the query's key DESC order.
        main.waitForTexts(R.id.issueSearchResultList, R.id.summary, listOf("Write the notes", "Fix the login"))
    }

    @Test
    fun anIssueWithLinksChildIssuesAnAttachmentWorkAndCommentsIsFoundAndOpened() {
        val busy = issue("Fix the login").apply { description = "Users on tablets cannot sign in" }
        site.addIssueLink(site.addLinkType("Blocks", "is blocked by", "blocks"), busy, issue("Write the notes"))
        // A subtask in Alpha with the site's first status, made a child of the busy issue through
        // site.parents.
        site.parents[site.addIssue(project("ALP"), "Check the tokens", site.addIssueType("Subtask", -1), site.statuses.first())] = busy
        // The site is given the device's media store before the attachment is stored in it.
        site.media = device.media
        site.addAttachment(busy, device.media.addFile("login.txt", "no token".toByteArray()), device.siteUser)
        // One worklog of 3600 seconds, an hour, on the busy issue.
        site.worklogs += SiteServer.Worklog(1, busy, device.siteUser, 3600L, "Found the cause", Instant.now())
        site.addComment(busy, device.siteUser, "Seen on the tablet too")
        openJqlSearch()

        main.typeAndSubmit("key = ${busy.key}")
        main.waitForTexts(R.id.issueSearchResultList, R.id.summary, listOf("Fix the login"))
        main.typeAndSubmit("project = ALP AND status = Open ORDER BY key DESC")
        // The subtask now matches the same query as well, as an open Alpha issue.
        main.waitForTexts(R.id.issueSearchResultList, R.id.summary, listOf("Check the tokens", "Write the notes", "Fix the login"))

        main.rowOf(R.id.issueSearchResultList, R.id.summary, "Fix the login").performClick()
        // the issue covers the results at the tab's full size, its summary and description readable
        val issueScreen = device.waitFor { main.activity.fragments().filterIsInstance<ViewIssueFragment>().firstOrNull()?.view?.takeIf { it.viewWithText(busy.key) != null } }
        val tab = main.root().findViewById<View>(R.id.issuesTab)
        // The issue screen must match the issues tab's size, and the tab must already be laid out.
        device.waitFor { issueScreen.takeIf { it.width == tab.width && it.height == tab.height && it.height > 0 } }
        for (text in listOf("Fix the login", "Users on tablets cannot sign in")) {
            device.waitFor { issueScreen.viewWithText(text)?.takeIf { it.isShown && it.width > 0 && it.height > 0 } }
        }

        main.activity.onBackPressed()
        // Unit.takeIf gives waitFor null while any view issue fragment remains.
        device.waitFor { Unit.takeIf { main.activity.fragments().none { it is ViewIssueFragment } } }
        main.waitForTexts(R.id.issueSearchResultList, R.id.summary, listOf("Check the tokens", "Write the notes", "Fix the login"))
    }

    @Test
    fun anInvalidJqlShowsTheServersError() {
        openJqlSearch()

        main.typeAndSubmit("project = NOPE")

        // The server's message for the unknown project must appear, word for word, among the
        // Compose texts.
        device.waitFor { main.composeTexts().find { it == "The value 'NOPE' does not exist for the field 'project'." } }
    }

    @Test
    fun aSearchThatSelectsNothingShowsTheEmptyState() {
        openJqlSearch()

        main.typeAndSubmit("project = ALP AND summary ~ zebra")

        device.waitFor { main.composeTexts().find { it == main.activity.getString(R.string.search_issues_empty_state_heading) } }
    }

    @Test
    fun withNoFilterPickedTheSearchListsTheRecentlyViewedIssues() {
        // Viewing the Beta issue makes it the only recently viewed issue, so it is the whole list.
        site.viewIssue(device.siteUser, issue("Plan the trip"))

        openSearch()

        results(listOf("Plan the trip"))
    }

    @Test
    fun aStatusPickedInTheStatusPickerSearchesTheIssuesInIt() {
        openSearch()

        chip(R.id.issue_filter_bar_status).performClick()
        // Taps Done inside the status picker's own view.
        main.tap({ main.fragment(StatusPickerFragment::class.java).view }, "Done")

        device.waitFor { chip(R.id.issue_filter_bar_status).takeIf { it.text.toString() == "Done" } }
        // the picked chip reads in another colour than the unpicked project chip
        assertNotEquals(chip(R.id.issue_filter_bar_project).currentTextColor, chip(R.id.issue_filter_bar_status).currentTextColor)
        main.waitForTexts(R.id.issueSearchResultList, R.id.summary, listOf("Ship the app"))
    }

    @Test
    fun withAProjectPickedTheStatusPickerListsItsStatusesAndOnePickedSearchesItsIssuesInIt() {
        // Viewing Alpha makes it a recent project, so the project picker offers it.
        site.view(device.siteUser, project("ALP"))
        openSearch()
        pick(R.id.issue_filter_bar_project, "Alpha")

        pick(R.id.issue_filter_bar_status, "Open")

        // The project pick leaves out Beta's open issue.
        results(listOf("Write the notes", "Fix the login"))
    }

    @Test
    fun aRecentProjectPickedInTheProjectPickerSearchesTheIssuesInIt() {
        // Beta is viewed so that it shows among the recent projects.
        site.view(device.siteUser, site.projects.single { it.key == "BET" })
        openSearch()

        chip(R.id.issue_filter_bar_project).performClick()
        main.tap({ main.fragment(IssueSearchProjectPickerFragment::class.java).view }, "Beta")

        main.waitForTexts(R.id.issueSearchResultList, R.id.summary, listOf("Plan the trip"))
    }

    @Test
    fun usersFoundInTheAssigneeAndReporterPickersSearchTheirIssues() {
        val bob = site.addUser("bob-id", "Bob Stone", "bob@example.net")
        issue("Fix the login").assignee = bob
        // Bob is the assignee of two issues, one in each project; Cleo reports only the trip.
        issue("Plan the trip").apply { assignee = bob; reporter = site.addUser("cleo-id", "Cleo Park", "cleo@example.net") }
        openSearch()

        pick(R.id.issue_filter_bar_assignee, "Bob Stone", query = "bob")
        results(listOf("Plan the trip", "Fix the login"))

        pick(R.id.issue_filter_bar_reporter, "Cleo Park", query = "cle")
        // The reporter filter adds to the assignee one, so only the trip, both Bob's and Cleo's,
        // remains.
        results(listOf("Plan the trip"))
    }

    @Test
    fun withAProjectPickedTheAssigneePickerFindsItsAssignableUsersAndOnePickedSearchesTheirIssues() {
        val bob = site.addUser("bob-id", "Bob Stone", "bob@example.net")
        issue("Fix the login").assignee = bob
        issue("Plan the trip").assignee = bob
        site.view(device.siteUser, project("ALP"))
        openSearch()
        pick(R.id.issue_filter_bar_project, "Alpha")

        pick(R.id.issue_filter_bar_assignee, "Bob Stone", query = "bob")

        // Only Bob's Alpha issue; his Beta issue falls outside the picked project.
        results(listOf("Fix the login"))
    }

    @Test
    fun aLabelFoundInTheLabelPickerSearchesTheIssuesWithIt() {
        issue("Ship the app").labels += "release"
        // Two issues carry the label, and typing "rel" must find it in the picker.
        issue("Write the notes").labels += listOf("docs", "release")
        openSearch()

        pick(R.id.issue_filter_bar_label, "release", query = "rel")

        results(listOf("Write the notes", "Ship the app"))
    }

    @Test
    fun anIssueTypePickedInTheTypePickerSearchesTheIssuesOfThatType() {
        // Moving the trip to a new Bug type makes it the only issue of that type.
        issue("Plan the trip").type = site.addIssueType("Bug")
        openSearch()

        pick(R.id.issue_filter_bar_type, "Bug")

        results(listOf("Plan the trip"))
    }

    @Test
    fun theTypePickerRestoredInANewProcessListsTheIssueTypes() {
        openSearch()
        chip(R.id.issue_filter_bar_type).performClick()
        // Each poll advances the main looper 100 ms so the picker's load can finish.
        device.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); main.fragment(IssueSearchIssueTypePickerFragment::class.java).view?.takeIf { shows(it, "Task") } }
        // Saves the activity's state into a bundle, as before the process ends.
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main.activity, it) }

        // a new activity from the saved state, with none of the old one's view models
        val restored = Robolectric.buildActivity(MainActivity::class.java, main.activity.intent).setup(saved).get()

        // The picker restored into the new activity must load Task again by itself.
        device.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); restored.fragments().filterIsInstance<IssueSearchIssueTypePickerFragment>().firstOrNull()?.view?.takeIf { shows(it, "Task") } }
    }

    @Test
    fun aSprintPickedInTheSprintPickerSearchesTheIssuesInIt() {
        val board = site.addBoard("Alpha board", "scrum", project("ALP"))
        // Sprint 1 holds the login and notes issues; Sprint 2, a future one, holds the ship issue.
        site.addSprint(board, "Sprint 1", "active", issue("Fix the login"), issue("Write the notes"))
        site.addSprint(board, "Sprint 2", "future", issue("Ship the app"))
        openSearch()

        pick(R.id.issue_filter_bar_sprint, "Sprint 1")

        results(listOf("Write the notes", "Fix the login"))
    }

    @Test
    fun aVersionAndAComponentOfThePickedProjectSearchTheIssuesOfBoth() {
        val alpha = project("ALP")
        // 1.0 holds the login and ship issues and Login holds the login and notes issues, so
        // picking both leaves only the login issue.
        site.addVersion(alpha, "1.0", false, issue("Fix the login"), issue("Ship the app"))
        site.addComponent(alpha, "Login").issues += listOf(issue("Fix the login"), issue("Write the notes"))
        site.view(device.siteUser, alpha)
        openSearch()
        pick(R.id.issue_filter_bar_project, "Alpha")

        pick(R.id.issue_filter_bar_fix_version, "1.0")
        results(listOf("Ship the app", "Fix the login"))

        pick(R.id.issue_filter_bar_component, "Login")
        results(listOf("Fix the login"))
    }

    @Test
    fun theFixVersionPickerNeverShowsTheAffectsVersionPickedAsItsOwn() {
        val alpha = project("ALP")
        site.addVersion(alpha, "1.0", false, issue("Fix the login"))
        site.view(device.siteUser, alpha)
        openSearch()
        pick(R.id.issue_filter_bar_project, "Alpha")
        // The same 1.0 is picked first as the affects version.
        pick(R.id.issue_filter_bar_affects_version, "1.0")

        chip(R.id.issue_filter_bar_fix_version).performClick()
        val picker = main.fragment(BottomSheetFragment::class.java)
        device.waitFor {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            // Checked on every poll, so any moment at which the fix version picker shows a checked
            // item fails the test, not just the last one.
            picker.view?.let { assertFalse("1.0 shown picked", checked(it)) }
            // The wait ends once 1.0 is listed in the picker.
            picker.view?.takeIf { shows(it, "1.0") }
        }
    }

    @Test
    fun unresolvedPickedInTheResolutionPickerSearchesTheIssuesWithoutAResolution() {
        openSearch()

        pick(R.id.issue_filter_bar_resolution, main.activity.getString(R.string.search_filter_title_no_resolution))

        // The three open issues; the done issue is left out.
        results(listOf("Write the notes", "Plan the trip", "Fix the login"))
    }

    @Test
    fun anOrderPickedInTheOrderBySheetSortsTheResults() {
        // Updated an hour ahead, the login issue should sort first by the updated field.
        issue("Fix the login").updated = java.time.Instant.now().plusSeconds(3600)
        openSearch()
        pick(R.id.issue_filter_bar_status, "Open")
        // The order before any sort is picked.
        results(listOf("Write the notes", "Plan the trip", "Fix the login"))

        chip(R.id.issue_filter_bar_order_by).performClick()
        // Picks the updated field by its title in the order-by sheet.
        main.tap({ main.fragment(BottomSheetFragment::class.java).view }, main.activity.getString(SearchOrderField.UPDATED.titleStringResId))

        results(listOf("Fix the login", "Write the notes", "Plan the trip"))
    }

    /** Waits until the results list shows the issues [summaries]; the search runs a moment after the last change of the filters. */
    private fun results(summaries: List<String>) = try {
        // Each poll advances the main looper 100 ms so the delayed search runs, then compares the
        // summaries in their exact order.
        device.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); main.texts(R.id.issueSearchResultList, R.id.summary).takeIf { it == summaries } }
    } catch (e: AssertionError) {
        // Rethrows waitFor's failure with the expected and the shown summaries, so a mismatch
        // shows both lists.
        throw AssertionError("expected $summaries, shown ${main.texts(R.id.issueSearchResultList, R.id.summary)}; ${e.message}")
    }

    /**
     * single fails if no issue, or more than one, has the summary.
     */
    private fun issue(summary: String) = site.issues.single { it.summary == summary }

    private fun project(key: String) = site.projects.single { it.key == key }

    /** The filter bar's chip [id], the bar swiped along until it shows, and back to its start from its end. */
    private fun chip(id: Int): TextView = device.waitFor {
        // When the chip is not shown, scrolls the filter list half its width onward, or back to
        // position 0 once it can scroll no further, and yields null so waitFor tries again.
        main.root().findViewById<TextView>(id)?.takeIf { it.isShown } ?: null.also {
            main.root().findViewById<RecyclerView>(R.id.issueSearchQuickFilterList)
                ?.let { if (it.canScrollHorizontally(1)) it.scrollBy(it.width / 2, 0) else it.scrollToPosition(0) }
        }
    }

    /**
     * Matches the exact text, searching only views that are shown, children depth-first.
     */
    private fun shows(view: View, text: String): Boolean = view.isShown &&
        ((view as? TextView)?.text?.toString() == text || (view as? ViewGroup)?.let { g -> (0 until g.childCount).any { shows(g.getChildAt(it), text) } } == true)

    /**
     * True if any shown view in the tree is a Checkable that is checked.
     */
    private fun checked(view: View): Boolean = view.isShown &&
        ((view as? Checkable)?.isChecked == true || (view as? ViewGroup)?.let { g -> (0 until g.childCount).any { checked(g.getChildAt(it)) } } == true)

    /** Opens the picker of the chip [chipId], searches it for [query] if given, picks [item] and closes the picker. */
    private fun pick(chipId: Int, item: String, query: String? = null) {
        chip(chipId).performClick()
        val picker = main.fragment(BottomSheetFragment::class.java)
        // setQuery with submit false fills the picker's search box without submitting it.
        query?.let { device.waitFor { picker.view?.findViewById<SearchView>(R.id.searchHeader) }.setQuery(it, false) }
        // a picker searches once the typing has paused a moment
        device.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); picker.view?.takeIf { shows(it, item) } }
        // Taps the item inside the picker's own view.
        main.tap({ picker.view }, item)
        // dismissNow closes the sheet at once, so the next chip can be opened.
        picker.dismissNow()
    }

    /** Opens the search from the issues tab's toolbar. */
    private fun openSearch() {
        main.openTab(R.id.home_tab_filter)
        // Tapping the filters toolbar opens the search from the issues tab.
        main.view<View>(R.id.filtersToolbar).performClick()
    }

    /** Opens the search and switches it to JQL. */
    private fun openJqlSearch() {
        openSearch()
        // Switches to JQL by tapping the text of the search_jql string.
        main.textView(main.activity.getString(R.string.search_jql)).performClick()
    }
}
