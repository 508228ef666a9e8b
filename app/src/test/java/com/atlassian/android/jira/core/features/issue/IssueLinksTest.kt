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

/** The issues that an issue is linked with, as the issue screen shows them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h3000dp")
class IssueLinksTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val me = device.siteUser
    private val project = site.addProject("TEAM", "Team")
    private val todo = site.addStatus("To Do", StatusCategory.TO_DO)
    private val issue = site.addIssue(project, "Fix the login page", site.addIssueType("Task"), todo, me)

    @Test
    fun anIssueShowsTheIssuesItIsLinkedWith() {
        val release = site.addIssue(project, "Release the tablet app", site.addIssueType("Story"), todo, me)
        site.addIssueLink(site.addLinkType("Blocks", "is blocked by", "blocks"), issue, release)
        val screen = IssueFieldScreen(device, issue)

        // the links' panel shows its count and opens when its header is tapped
        device.waitFor { Unit.takeIf { "Linked Issues" in screen.activity.texts() } }
        screen.activity.tapText("Linked Issues")

        device.waitFor { Unit.takeIf { release.summary in screen.activity.texts() } }
        val texts = screen.activity.texts()
        listOf(release.key, "blocks").forEach { assertTrue("$it is not shown", it in texts) }
    }
}
