package com.atlassian.android.jira.core.features.issue

import androidx.appcompat.app.AlertDialog
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * Deleting an issue from the issue screen's overflow menu. The menu's pop-up asks for every frame while it shows,
 * so frames come as the clock moves while it is open, and the test stands in a class of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
@LazyApplication(LazyLoad.ON)
class IssueDeleteTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val issue = site.addIssue(site.addProject("TEAM", "Team"), "Fix the login page", site.addIssueType("Task"),
        site.addStatus("To Do", StatusCategory.TO_DO), device.siteUser)

    @Test
    fun aDeletedIssueLeavesTheSiteAndTheUserIsTakenBack() {
        val screen = openIssueScreen(device, issue)

        chooseFromOverflowMenu(screen, "Delete")
        device.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        device.waitFor { screen.requireActivity().takeIf { it.isFinishing } }
        assertFalse(issue in site.issues)
    }
}
