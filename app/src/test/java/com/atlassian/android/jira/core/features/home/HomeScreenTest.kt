/*
 * Checks the signed-in home tab's list, which mixes the recent issues and the quick-access items
 * the user viewed, against a simulated site. Each test records views on the site, then reads,
 * scrolls or taps rows of `homeListRv`. Opening an item must lead to its own screen: an issue to
 * the issue panel, a board or project to a board with its column, a filter to its issues. `tapRow`
 * scrolls the list back to its top and then down half a page at a time until the wanted row shows,
 * because quick-access rows can lie below the fold.
 */
package com.atlassian.android.jira.core.features.home

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueDetails
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.main.MainTabs
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The home screen, signed in: the user's recent issues and quick access. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomeScreenTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val main = MainTabs(device)

    @Test
    fun theHomeListShowsTheIssuesAndPlacesTheUserViewedLast() {
        val alpha = site.addProject("ALP", "Alpha")
        val task = site.addIssueType("Task")
        val open = site.addStatus("Open", StatusCategory.TO_DO)
        val login = site.addIssue(alpha, "Fix the login", task, open)
        site.addIssue(alpha, "Ship the app", task, open)
        // The issue is viewed first, then the board; each should show in the list.
        site.viewIssue(device.siteUser, login)
        site.view(device.siteUser, site.addBoard("Alpha board", "scrum", alpha))

        main.waitForTexts(R.id.homeListRv, R.id.summaryTv, listOf("Fix the login"))
        // An issue row's key line reads the issue's key followed by why it is listed, here
        // "Viewed".
        main.waitForTexts(R.id.homeListRv, R.id.issueKeyTv, listOf("ALP-1 · Viewed"))
        main.rowOf(R.id.homeListRv, R.id.titleTv, "Alpha board")
    }

    @Test
    fun tappingARecentIssueOpensIt() {
        val alpha = site.addProject("ALP", "Alpha")
        val login = site.addIssue(alpha, "Fix the login", site.addIssueType("Task"), site.addStatus("Open", StatusCategory.TO_DO))
        site.viewIssue(device.siteUser, login)

        main.tap({ main.root().findViewById(R.id.homeListRv) }, "Fix the login")

        val panel = main.fragment(IssuePanelFragment::class.java)
        // The panel's arguments must carry the tapped issue's id, not just show its summary.
        assertEquals(login.id, IssueDetails.toArguments(panel.requireArguments())!!.viewIssueParams.issueId)
        device.waitFor { panel.view?.viewWithText("Fix the login") }
    }

    @Test
    fun quickAccessShowsTheViewedBoardProjectsAndFilterAndEachOpensItsScreen() {
        val task = site.addIssueType("Task")
        val open = site.addStatus("Open", StatusCategory.TO_DO)
        // Each project gets a kanban board with one column, named "<name> work", that holds Open
        // issues.
        val (alpha, beta, gamma) = listOf("ALP" to "Alpha", "BET" to "Beta", "GAM" to "Gamma").map { (key, name) ->
            site.addProject(key, name).also { site.addColumn(site.addBoard("$name board", "kanban", it), "$name work", open) }
        }
        site.addIssue(alpha, "Paint the fence", task, open)
        // Views come in the order board, Beta, Gamma, filter; quick access lists the latest first.
        site.view(device.siteUser, site.boards.single { it.project == alpha })
        site.view(device.siteUser, beta)
        site.view(device.siteUser, gamma)
        site.view(device.siteUser, site.addFilter("Open in Alpha", "project = ALP", device.siteUser))

        // the rows' titles top down, the list swiped up until the last has shown
        val titles = mutableListOf<String>()
        device.waitFor {
            // Adds only the titles not yet collected, so rows seen again after a scroll are not
            // counted twice.
            titles += main.texts(R.id.homeListRv, R.id.titleTv) - titles.toSet()
            // Until "Alpha board" has shown, this scrolls half the list's height and gives null,
            // so `waitFor` tries again.
            titles.takeIf { "Alpha board" in it } ?: null.also { main.view<RecyclerView>(R.id.homeListRv).let { it.scrollBy(0, it.height / 2) } }
        }
        // The exact reverse of the order in which the items were viewed.
        assertEquals(listOf("Open in Alpha", "Gamma", "Beta", "Alpha board"), titles)
        // Each board or project opens on its board, whose column name is shown in capitals.
        listOf("Alpha board" to "ALPHA WORK", "Beta" to "BETA WORK", "Gamma" to "GAMMA WORK").forEach { (item, column) ->
            tapRow(item)
            main.textView(column)
            // Back returns to home before the next row is tapped.
            main.activity.onBackPressed()
        }
        tapRow("Open in Alpha")
        main.waitForTexts(R.id.filterIssuesRecyclerView, R.id.summary, listOf("Paint the fence"))
    }

    @Test
    fun anIssueOpenedFromAQuickAccessFilterClosesBackToTheFilter() {
        val alpha = site.addProject("ALP", "Alpha")
        site.addIssue(alpha, "Paint the fence", site.addIssueType("Task"), site.addStatus("Open", StatusCategory.TO_DO))
        site.view(device.siteUser, site.addFilter("Open in Alpha", "project = ALP", device.siteUser))

        tapRow("Open in Alpha")
        main.tap({ main.root().findViewById(R.id.filterIssuesRecyclerView) }, "Paint the fence")
        val panel = main.fragment(IssuePanelFragment::class.java)
        // The toolbar is taken only once the issue's summary has shown in the panel.
        val bar = device.waitFor { panel.view?.findViewById<Toolbar>(R.id.titleTb)?.takeIf { panel.view?.viewWithText("Paint the fence") != null } }
        // the issue screen's up button
        (0 until bar.childCount).map(bar::getChildAt).filterIsInstance<ImageButton>()
            .single { it.contentDescription == bar.navigationContentDescription }.performClick()

        // Up leaves the issue for the filter's issue list, not for home.
        main.waitForTexts(R.id.filterIssuesRecyclerView, R.id.summary, listOf("Paint the fence"))
    }

    /** Taps home's row [title], the list swiped from its top down until the row shows. */
    private fun tapRow(title: String) {
        // Starts from the top, as an earlier tap may have left the list scrolled down.
        main.view<RecyclerView>(R.id.homeListRv).scrollToPosition(0)
        // Each call of the lookup scrolls half a page further while [title] isn't among the shown
        // titles.
        main.tap({
            main.root().findViewById<RecyclerView>(R.id.homeListRv)
                ?.also { list -> if (title !in main.texts(R.id.homeListRv, R.id.titleTv)) list.scrollBy(0, list.height / 2) }
        }, title)
    }
}
