/*
 * Checks in Robolectric, against the stubbed site, that the issue screen shows development counts
 * and app glances, and that touching them opens their own screens. Each test seeds
 * site.development or site.glances for the single issue built in the fields, opens
 * IssueFieldScreen and polls with device.waitFor until the texts appear. The development tests
 * give the user the jira-software role before the screen opens. The layout tests use narrow window
 * qualifiers and compare visible rectangles so that texts drawn over each other or with no room
 * fail. The seen helper needs a text to have visible area, so a text on a pager page next to the
 * touched tab does not count.
 */
package com.atlassian.android.jira.core.features.issue

import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.issue.common.field.IssueFieldScreen
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionPanelFragment
import com.atlassian.android.jira.core.features.texts
import com.atlassian.android.jira.core.site.SiteServer
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** What the site's development tools and apps tell about an issue, as its screen shows it beside the fields. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h3000dp")
class IssueDevelopmentAndAppsTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with its own site and a
     * single issue.
     */
    private val device = SignedInDevice()
    private val site = device.site
    private val me = device.siteUser
    private val project = site.addProject("TEAM", "Team", simplified = true)
    private val issue = site.addIssue(project, "Fix the login page", site.addIssueType("Task"), site.addStatus("To Do", StatusCategory.TO_DO), me)

    @Test
    fun anIssueShowsItsDevelopmentInformation() {
        // The role is added before the screen opens. The glance tests add no role.
        me.applicationRoles += "jira-software"
        // apply fills the new Development in place before it is stored for the issue.
        site.development[issue] = SiteServer.Development().apply {
            branches += "TEAM-1-fix-login"
            commits += listOf("Check the tablet layout", "Fix the sign-in button")
        }

        val screen = IssueFieldScreen(device, issue)

        // One branch is expected to read "1 branch" and two commits "2 commits". Only the first is
        // waited on, and the commits are then checked without waiting.
        device.waitFor { Unit.takeIf { "1 branch" in screen.activity.texts() } }
        assertTrue("the commits are not shown", "2 commits" in screen.activity.texts())
    }

    @Test
    @Config(qualifiers = "w320dp-h1200dp")
    fun theDevelopmentCountsReadApartAndATouchOpensTheirScreen() {
        me.applicationRoles += "jira-software"
        site.development[issue] = SiteServer.Development().apply {
            branches += "TEAM-1-fix-login"
            commits += listOf("Check the tablet layout", "Fix the sign-in button")
            openPullRequests += "Login page fix"
        }
        IssueFieldScreen(device, issue)
        val screens = BoardScreens(device)

        // Each count's visible rectangle is taken in window coordinates so that the rectangles can
        // be compared with each other.
        val counts = listOf("1 branch", "2 commits", "1 pull request").map { Rect().apply { screens.waitForText(it).getGlobalVisibleRect(this) } }
        // zipWithNext pairs branch with commits and commits with pull request. Each earlier count
        // needs height and must end at or above the top of the next one, so the counts stack in
        // that order.
        assertTrue("the counts lie over each other: $counts", counts.zipWithNext().all { (a, b) -> a.height() > 0 && a.bottom <= b.top })
        assertTrue("the field's title has no room", screens.waitForText("Development").width > 0)
        // Touching a count opens the development screen, and its commits tab is checked first,
        // before the other tabs are touched one by one.
        screens.touch(screens.waitForText("2 commits"))
        screens.seen("Fix the sign-in button")
        screens.touch(screens.waitForText("Branches"))
        screens.seen("TEAM-1-fix-login")
        screens.touch(screens.waitForText("Commits"))
        screens.seen("Check the tablet layout")
        screens.touch(screens.waitForText("Pull requests"))
        screens.seen("Login page fix")
        screens.touch(screens.waitForText("Builds"))
        // No builds were seeded, so the Builds tab is expected to show its empty title, read from
        // the app's resources.
        screens.seen(string(R.string.dev_info_builds_empty_title))
    }

    @Test
    @Config(qualifiers = "w320dp-h1200dp")
    fun eachDevelopmentTabTouchedShowsItsOwnRowsOrWhyItHasNone() {
        me.applicationRoles += "jira-software"
        site.development[issue] = SiteServer.Development().apply {
            branches += listOf("TEAM-1-fix-login", "TEAM-1-tablet-layout")
            commits += "Fix the sign-in button"
        }
        IssueFieldScreen(device, issue)
        val screens = BoardScreens(device)

        // Two branches read in the plural, "2 branches".
        screens.touch(screens.waitForText("2 branches"))
        screens.seen("TEAM-1-tablet-layout")
        screens.touch(screens.waitForText("Pull requests"))
        // No pull requests were seeded, so this tab should show its empty title instead of rows.
        screens.seen(string(R.string.dev_info_pull_request_empty_title))
        screens.touch(screens.waitForText("Commits"))
        screens.seen("Fix the sign-in button")
    }

    @Test
    fun anIssueShowsTheGlancesOfTheSitesApps() {
        // The glance's text and badge are the two values the test checks for below.
        site.glances += SiteServer.Glance(issue, "com.example.checks", "test-results", "Test results", "3 tests failing", "3")

        val screen = IssueFieldScreen(device, issue)

        device.waitFor { Unit.takeIf { "3 tests failing" in screen.activity.texts() } }
        assertTrue("the glance's badge is not shown", "3" in screen.activity.texts())
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aGlanceTouchedOpensItsAppsPanelAndItsCloseArrowReturnsToTheIssue() {
        // The extra HTML argument is the content that the panel's web view is later expected to
        // load.
        site.glances += SiteServer.Glance(issue, "com.example.checks", "test-results", "Test results", "3 tests failing", "3",
            "<p>Login tests: 3 failing</p>")
        val screens = BoardScreens(device)
        val screen = IssueFieldScreen(device, issue)

        // the issue's list scrolled down as a finger does, on to where the comment bar leaves the row room
        val text = device.waitFor {
            val shown = screens.shows("3 tests failing")
            // Each poll scrolls 100 px until the glance text shows, then 300 px more before
            // returning it. For example, three polls without the text scroll 300 px, and the
            // fourth scrolls 300 px and returns the view.
            screen.activity.findViewById<RecyclerView>(R.id.contentRv).scrollBy(0, if (shown) 300 else 100)
            if (shown) screens.waitForText("3 tests failing") else null
        }
        val badge = Rect().also { screens.waitForText("3").getGlobalVisibleRect(it) }
        // Rect.intersect returns true when the two rectangles overlap.
        assertFalse("the badge is drawn over the glance's text", Rect().also { text.getGlobalVisibleRect(it) }.intersect(badge))
        screens.touch(text)

        // The panel is taken to be open once an IssueExtensionPanelFragment exists and has a view.
        val panel = device.waitFor { screen.activity.fragments().filterIsInstance<IssueExtensionPanelFragment>().firstOrNull()?.view }
        val page = panel.findViewById<WebView>(R.id.contentWv)
        // The shadow records the last loadDataWithBaseURL call, and the wait ends once its data
        // holds the glance's HTML.
        device.waitFor { shadowOf(page).lastLoadDataWithBaseURL?.data?.takeIf { "Login tests: 3 failing" in it } }
        // onPageFinished is called by hand with the base URL that was loaded, because this web
        // view never reports a finished page by itself.
        page.webViewClient.onPageFinished(page, shadowOf(page).lastLoadDataWithBaseURL.baseUrl)
        // the page shown in place of the progress and the error (the test's web view draws no page)
        device.waitFor { Unit.takeIf { page.isShown && !panel.findViewById<View>(R.id.errorView).isShown } }
        // The close arrow is taken to be the first ImageButton among the toolbar's direct
        // children.
        val close = device.waitFor { panel.findViewById<Toolbar>(R.id.titleTb).let { bar -> (0 until bar.childCount).map(bar::getChildAt).filterIsInstance<ImageButton>().firstOrNull() } }
        screens.touch(close)
        // The wait ends only when the panel has left the window and the glance text is back on the
        // issue screen.
        device.waitFor { Unit.takeIf { !panel.isAttachedToWindow && "3 tests failing" in screen.activity.texts() } }
    }

    /** Waits until [text] shows with room in the window: on the page of the tab touched (the pager lays its other pages beside it). */
    private fun BoardScreens.seen(text: String) =
        device.waitFor { waitForText(text).takeIf { it.width > 0 && it.height > 0 && it.getGlobalVisibleRect(Rect()) } }

    /**
     * Texts the app reads from its resources are looked up through the application, so the
     * expected text matches what the screen shows.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
