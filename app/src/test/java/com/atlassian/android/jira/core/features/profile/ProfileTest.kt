/*
 * Exercises the profile screen under Robolectric: each test opens it through openProfile on a
 * SignedInDevice and then finds views by id or by text. The device's fake services stand behind
 * the checks: its user and picture for the header, its identity's sites for the site switcher, its
 * record of started screens for the release notes and feedback, and its feedback collector for
 * what was sent. Dialogs are found through ShadowDialog's latest dialog, so a test that opens two
 * tells them apart by identity. The online helper must run before feedback is sent.
 */
package com.atlassian.android.jira.core.features.profile

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.openProfile
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.mobilekit.module.feedback.FeedbackActivity
import com.atlassian.mobilekit.module.feedback.R as FeedbackR
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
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

    /**
     * A phone-size screen with native graphics, so text sizes and the avatar's scaling are
     * measured as on a device.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp") // a phone
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its texts measured as on a device
    fun theProfileShowsTheUserAndTheirSite() {
        // A 470 by 470 PNG, larger than the avatar slot, so the size check below passes only if
        // the app scales it down.
        device.user.picture = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(470, 470, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val main = device.openProfile()

        device.waitFor { main.viewWithText("Cy") }
        assertTrue(main.viewWithText("cy@example.net") != null)
        assertTrue(main.viewWithText("Cy-team") != null)
        // the account's picture drawn at an avatar's size, with the name and e-mail below it in the window, and then the rows
        val avatar = device.waitFor { main.findViewById<ImageView>(R.id.profilePrimaryIv)?.takeIf { it.drawable is BitmapDrawable && !it.isLayoutRequested } }
        // Square and at most 64dp: at density 2 that is 128 px, so the picture shown at its own
        // 470 px would fail.
        assertTrue("${avatar.width}x${avatar.height}", avatar.width == avatar.height && avatar.height in 1..(64 * avatar.resources.displayMetrics.density).toInt())
        // getGlobalVisibleRect gives the part of each text inside the window; its height matching
        // the view's height means the text is not cut off.
        listOf("Cy", "cy@example.net").map { main.viewWithText(it)!! }.forEach { text ->
            assertTrue("$text", Rect().let { text.getGlobalVisibleRect(it) && it.height() == text.height })
        }
        // The settings row must open the settings screen, known by its themes row showing.
        BoardScreens(device).touch(main.findViewById(R.id.settingsPIV))
        device.waitFor { main.findViewById<View>(R.id.themes)?.takeIf { it.isShown } }
    }

    @Test
    fun pickingAnotherSiteOfTheUserSwitchesToIt() {
        // A second site for the same e-mail, which the switcher should list beside the current
        // one.
        val lab = device.identity.addSite("cy-lab", listOf("jira-software.ondemand"), "cy@example.net")
        val main = device.openProfile()

        // Tapping the profile header opens the site switcher as a dialog.
        device.waitFor { main.findViewById<View>(R.id.profileInfoView)?.takeIf { it.isShown } }.performClick()
        val switcher = device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        device.waitFor { switcher.window!!.decorView.viewWithText("cy-lab") }
        switcher.window!!.decorView.tapText("cy-lab")

        // The switch is done once the device's current account carries the picked site's cloud id.
        device.waitFor { device.currentAccount().takeIf { it.cloudId == lab.cloudId } }
    }

    @Test
    fun whatsNewOpensTheReleaseNotes() {
        val main = device.openProfile()

        device.waitFor { main.findViewById<View>(R.id.whatsNewPIV)?.takeIf { it.isShown } }.performClick()

        // The release notes leave the app, so the intent the activity started is read instead of a
        // screen.
        val notes = device.nextStartedScreen()
        assertEquals(Intent.ACTION_VIEW, notes.action)
        // Only the scheme and a whats-new path are checked, not a full address.
        assertTrue(notes.data.toString().startsWith("https://") && "whats-new" in notes.data.toString())
    }

    @Test
    fun feedbackTypedOnTheFeedbackScreenReachesTheCollectorAndEmptyFeedbackIsNotSent() {
        // The feedback screen checks the network before sending, so the active network is given
        // internet first.
        online()
        val main = device.openProfile()

        device.waitFor { main.findViewById<View>(R.id.feedbackPIV)?.takeIf { it.isShown } }.performClick()
        // FeedbackActivity is built from the intent the profile started, since Robolectric records
        // a started activity but does not create it.
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, device.nextStartedScreen()).setup().get()
        screen.findViewById<View>(FeedbackR.id.action_send).performClick()
        val empty = device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        device.waitFor { empty.window!!.decorView.viewWithText("Nothing to send") }
        // Sending with empty text shows the Nothing to send dialog and posts nothing to the
        // collector.
        assertTrue(device.feedback.paths.isEmpty())
        (empty as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        screen.findViewById<EditText>(FeedbackR.id.feedbackInput).setText("The board does not load")
        screen.findViewById<View>(FeedbackR.id.action_send).performClick()

        // The latest dialog may still be the empty-feedback one, so it is excluded by identity.
        val thanks = device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== empty } }
        device.waitFor { thanks.window!!.decorView.viewWithText("Thanks for your feedback") }
        // The post body is JSON whose data field holds URL-safe base64; it is cut out by string
        // search and decoded to find the typed text.
        val data = device.feedback.posts.getValue("/fc/feedback").substringAfter("\"data\":\"").substringBefore('"')
        assertTrue(String(Base64.decode(data, Base64.URL_SAFE)).contains("\"value\":\"The board does not load\""))
    }

    /** The device's network reaches the internet, as the feedback screen checks before it sends. */
    private fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Sets the internet capability on the active network in the shadow connectivity manager,
        // which is what the feedback screen's check reads.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }
}
