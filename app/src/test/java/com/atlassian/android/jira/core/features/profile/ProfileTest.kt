package com.atlassian.android.jira.core.features.profile

import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.openProfile
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.mobilekit.module.feedback.FeedbackActivity
import com.atlassian.mobilekit.module.feedback.R as FeedbackR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The profile, opened from the avatar on a tab's toolbar: the signed-in user and their site, switching to another
 * of the user's sites, the release notes, and feedback sent to the feedback collector.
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

    @Test
    fun feedbackTypedOnTheFeedbackScreenReachesTheCollectorAndEmptyFeedbackIsNotSent() {
        online()
        val main = device.openProfile()

        device.waitFor { main.findViewById<View>(R.id.feedbackPIV)?.takeIf { it.isShown } }.performClick()
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, device.nextStartedScreen()).setup().get()
        screen.findViewById<View>(FeedbackR.id.action_send).performClick()
        val empty = device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        device.waitFor { empty.window!!.decorView.viewWithText("Nothing to send") }
        assertTrue(device.feedback.paths.isEmpty())
        (empty as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        screen.findViewById<EditText>(FeedbackR.id.feedbackInput).setText("The board does not load")
        screen.findViewById<View>(FeedbackR.id.action_send).performClick()

        val thanks = device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== empty } }
        device.waitFor { thanks.window!!.decorView.viewWithText("Thanks for your feedback") }
        val data = device.feedback.posts.getValue("/fc/feedback").substringAfter("\"data\":\"").substringBefore('"')
        assertTrue(String(Base64.decode(data, Base64.URL_SAFE)).contains("\"value\":\"The board does not load\""))
    }

    /** The device's network reaches the internet, as the feedback screen checks before it sends. */
    private fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }
}
