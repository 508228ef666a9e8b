package com.atlassian.android.jira.core.features.issue

import android.graphics.Rect
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.issue.common.field.IssueFieldScreen
import com.atlassian.android.jira.core.features.texts
import com.atlassian.android.jira.core.site.SiteServer
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** What the site's development tools and apps tell about an issue, as its screen shows it beside the fields. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h3000dp")
class IssueDevelopmentAndAppsTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val me = device.siteUser
    private val project = site.addProject("TEAM", "Team", simplified = true)
    private val issue = site.addIssue(project, "Fix the login page", site.addIssueType("Task"), site.addStatus("To Do", StatusCategory.TO_DO), me)

    @Test
    fun anIssueShowsItsDevelopmentInformation() {
        me.applicationRoles += "jira-software"
        site.development[issue] = SiteServer.Development().apply {
            branches += "TEAM-1-fix-login"
            commits += listOf("Check the tablet layout", "Fix the sign-in button")
        }

        val screen = IssueFieldScreen(device, issue)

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

        val counts = listOf("1 branch", "2 commits", "1 pull request").map { Rect().apply { screens.waitForText(it).getGlobalVisibleRect(this) } }
        assertTrue("the counts lie over each other: $counts", counts.zipWithNext().all { (a, b) -> a.height() > 0 && a.bottom <= b.top })
        screens.touch(screens.waitForText("2 commits"))
        screens.waitForText("Fix the sign-in button")
        screens.touch(screens.waitForText("Pull requests"))
        screens.waitForText("Login page fix")
        screens.touch(screens.waitForText("Branches"))
        screens.waitForText("TEAM-1-fix-login")
    }

    @Test
    fun anIssueShowsTheGlancesOfTheSitesApps() {
        site.glances += SiteServer.Glance(issue, "com.example.checks", "test-results", "Test results", "3 tests failing", "3")

        val screen = IssueFieldScreen(device, issue)

        device.waitFor { Unit.takeIf { "3 tests failing" in screen.activity.texts() } }
        assertTrue("the glance's badge is not shown", "3" in screen.activity.texts())
    }
}
