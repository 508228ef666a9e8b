package com.atlassian.android.jira.core.features.issue

import android.content.Intent
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The issue screen's overflow menu, opened signed in on an issue that the site's stand-in holds. While the menu's
 * pop-up shows, it asks for every frame (it follows its anchor on the screen), so here frames come as the clock moves
 * rather than all at once; such a test stands in a class of its own, as a second one in the same process got no
 * frames.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
@LazyApplication(LazyLoad.ON)
class IssueShareTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val issue = site.addIssue(site.addProject("TEAM", "Team"), "Fix the login page", site.addIssueType("Task"),
        site.addStatus("To Do", StatusCategory.TO_DO), device.siteUser)

    @Test
    fun sharingAnIssueOffersItsLinkToTheDevicesApps() {
        val screen = openIssueScreen(device, issue)

        chooseFromOverflowMenu(screen, "Share")

        val chooser = device.waitFor { shadowOf(screen.requireActivity()).nextStartedActivity }
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("${screen.account.baseUri.trimEnd('/')}/browse/${issue.key}", shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
