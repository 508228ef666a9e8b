package com.atlassian.android.jira.core.features.profile

import android.content.Intent
import android.view.View
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.openProfile
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.viewWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * The profile, opened from the avatar on a tab's toolbar: the signed-in user and their site, switching to another
 * of the user's sites, and the release notes.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ProfileTest {
    private val device = SignedInDevice(email = "cy@example.net", name = "Cy")

    @Test
    fun theProfileShowsTheUserAndTheirSite() {
        val main = device.openProfile()

        device.waitFor { main.viewWithText("Cy") }
        assertTrue(main.viewWithText("cy@example.net") != null)
        assertTrue(main.viewWithText("Cy-team") != null)
    }

    @Test
    fun pickingAnotherSiteOfTheUserSwitchesToIt() {
        val lab = device.identity.addSite("cy-lab", listOf("jira-software.ondemand"), "cy@example.net")
        val main = device.openProfile()

        device.waitFor { main.findViewById<View>(R.id.profileInfoView)?.takeIf { it.isShown } }.performClick()
        val switcher = device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        device.waitFor { switcher.window!!.decorView.viewWithText("cy-lab") }
        switcher.window!!.decorView.tapText("cy-lab")

        device.waitFor { device.currentAccount().takeIf { it.cloudId == lab.cloudId } }
    }

    @Test
    fun whatsNewOpensTheReleaseNotes() {
        val main = device.openProfile()

        device.waitFor { main.findViewById<View>(R.id.whatsNewPIV)?.takeIf { it.isShown } }.performClick()

        val notes = device.nextStartedScreen()
        assertEquals(Intent.ACTION_VIEW, notes.action)
        assertTrue(notes.data.toString().startsWith("https://") && "whats-new" in notes.data.toString())
    }
}
