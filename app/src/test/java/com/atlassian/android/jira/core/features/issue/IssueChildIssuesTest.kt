package com.atlassian.android.jira.core.features.issue

import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.issue.common.field.IssueFieldScreen
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.texts
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The child issues of an issue, as the issue screen shows them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h3000dp")
class IssueChildIssuesTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val me = device.siteUser
    private val project = site.addProject("TEAM", "Team")
    private val todo = site.addStatus("To Do", StatusCategory.TO_DO)

    @Test
    fun anIssueShowsItsChildIssues() {
        val epic = site.addIssue(project, "Tablet layout", site.addIssueType("Epic", hierarchyLevel = 1), todo, me)
        val child = site.addIssue(project, "Fix the login page", site.addIssueType("Task"), todo, me)
        site.parents[child] = epic
        val screen = IssueFieldScreen(device, epic)

        // the child issues' panel opens when its header is tapped
        device.waitFor { Unit.takeIf { "Child issues" in screen.activity.texts() } }
        screen.activity.tapText("Child issues")

        device.waitFor { Unit.takeIf { child.summary in screen.activity.texts() } }
        assertTrue("${child.key} is not shown", child.key in screen.activity.texts())
    }
}
