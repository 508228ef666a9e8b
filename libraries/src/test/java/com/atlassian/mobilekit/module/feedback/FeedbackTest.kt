/*
 * Drives FeedbackActivity under Robolectric against FeedbackCollectorServer on a MockWebServer;
 * FeedbackModule.init points both the collector and the jsd base URLs at that server. Each test
 * opens the screen while the device reports internet, enters text and maybe an attachment, presses
 * send, and waits for a dialog fragment by tag. That dialog is a success, an info dialog for
 * refusals and failures, or a warning that must be confirmed. Assertions read what the collector
 * recorded: uploads by id, posts by path, and every path requested. The feedback payload is
 * URL-safe Base64 inside the post's data field, so tests decode it before matching.
 */
package com.atlassian.mobilekit.module.feedback

import android.content.DialogInterface
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.atlassian.mobilekit.module.feedback.model.ApiConfig
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri
import com.atlassian.mobilekit.testing.noOp
import java.io.File
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val collector = FeedbackCollectorServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Sets the status codes the collector server answers with and re-initialises FeedbackModule on
     * it; calling it again within a test changes both for later sends.
     */
    private fun serve(collectorUploadStatus: Int = 200, status: Int = 200) {
        collector.collectorUploadStatus = collectorUploadStatus
        collector.status = status
        server.dispatcher = collector
        FeedbackModule.init(
            app, noOp(),
            ApiConfig(jsdBaseUrl = server.url("/jsd/").toString(), feedbackCollectorBaseUrl = server.url("/fc/").toString())
        )
    }

    /** The device is online, as the screen checks before it sends. */
    private fun openScreen() = online().let { Robolectric.buildActivity(
        FeedbackActivity::class.java,
        FeedbackActivity.getIntent(app, null, FeedbackLaunchSource.Settings, FeedbackModule.DEFAULT_INSTANCE_NAME)
    ).setup().get() }

    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network gets only the internet capability; without the not-metered capability
        // Android treats it as metered.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun FeedbackActivity.send(text: String, attachment: MediaUri? = null) {
        // The attachment goes through the view model before the text is set; sending is triggered
        // as the toolbar's send menu action.
        attachment?.let { viewModel.addAttachment(listOf(it)) }
        binding.content.feedbackInput.setText(text)
        binding.toolbar.menu.performIdentifierAction(R.id.action_send, 0)
    }

    private fun idleUntil(what: String, check: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        error("not reached: $what")
    }

    private fun AppCompatActivity.awaitDialog(tag: String) =
        idleUntil(tag) { supportFragmentManager.findFragmentByTag(tag) != null }

    /**
     * Waits for the dialog, then presses its positive button.
     */
    private fun AppCompatActivity.confirm(tag: String) {
        awaitDialog(tag)
        ((supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun attachment(): MediaUri {
        // Known text in a cache file lets the upload body be searched for it; the size comes from
        // the file's length.
        val file = File(app.cacheDir, "log.txt").apply { writeText("stack trace of the crash") }
        return MediaUri(Uri.fromFile(file), "log.txt", file.length(), "text/plain")
    }

    /**
     * Returns the single post whose path contains path; zero or several matches fail the test.
     */
    private fun posted(path: String) = collector.posts.entries.single { it.key.contains(path) }.value

    @Test
    fun feedbackWithATextAndAnAttachmentReachesTheCollectorWithBoth() {
        serve()
        val screen = openScreen()

        screen.send("The board does not load", attachment())

        screen.awaitDialog("FeedbackSuccessDialogFragment")
        // Exactly one upload; its id must appear as the attachment value inside the feedback.
        val (id, upload) = collector.uploads.entries.single()
        assertTrue(upload.contains("stack trace of the crash"))
        // Takes the data value from after "data":" up to the next quote; the URL-safe Base64
        // alphabet holds no quote.
        val data = posted("/fc/feedback").substringAfter("\"data\":\"").substringBefore('"')
        val feedback = String(Base64.decode(data, Base64.URL_SAFE))
        assertTrue(feedback.contains("\"value\":\"The board does not load\""))
        assertTrue(feedback.contains("\"value\":[\"$id\"]"))
    }

    @Test
    fun anUploadTheCollectorRefusesGoesToJsdInsteadAndAFailureThereIsShown() {
        // The collector refuses the upload with 401.
        serve(collectorUploadStatus = 401)
        val screen = openScreen()

        screen.send("Crash on login", attachment())

        screen.awaitDialog("FeedbackSuccessDialogFragment")
        // The request sent to the jsd path carries the text and the id of an upload whose id
        // starts with "jsd-".
        val jsdRequest = posted("/request?requestTypeId=331")
        assertTrue(jsdRequest.contains("Crash on login"))
        assertTrue(jsdRequest.contains(collector.uploads.keys.single { it.startsWith("jsd-") }))
        assertEquals(0, collector.paths.count { it.startsWith("/fc/feedback") })
        // Nothing reached the collector's feedback path, and the single upload went to the jsd
        // embeddable API.
        assertTrue(collector.paths.single { it.endsWith("/upload") }.startsWith("/jsd/api/embeddable/"))

        // With a 500 on collector uploads and a 503 as the other status, the send ends at the info
        // dialog instead of success.
        serve(collectorUploadStatus = 500, status = 503)
        val failing = openScreen()
        failing.send("Crash on logout", attachment())
        failing.awaitDialog("FeedbackInfoDialogFragment")
    }

    @Test
    fun aMessageAsLongAsTheSummaryMayBeIsSentAsTheSummaryUncut() {
        serve()
        val screen = openScreen()
        val message = "Board does not load.".repeat(5) // 100 characters, the summary's maximum

        screen.send(message)

        screen.awaitDialog("FeedbackSuccessDialogFragment")
        val data = posted("/fc/feedback").substringAfter("\"data\":\"").substringBefore('"')
        val feedback = String(Base64.decode(data, Base64.URL_SAFE))
        // The summary field must hold all 100 characters, with none cut off.
        assertTrue(feedback.contains("\"key\":\"summary\",\"value\":\"$message\""))
    }

    @Test
    fun emptyTextOrABadEmailIsRefusedBeforeAnythingIsSent() {
        serve()
        val screen = openScreen()

        // Whitespace-only text is refused with the info dialog.
        screen.send("   ")
        screen.awaitDialog("FeedbackInfoDialogFragment")

        // With contact switched on the email is checked; an invalid one sets IncorrectEmail, and
        // no request reaches the server.
        screen.binding.content.canContactMeSwitch.isChecked = true
        screen.binding.content.feedbackEmailInput.setText("not an email")
        screen.send("Crash on login")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FeedbackValidationError.IncorrectEmail, screen.viewModel.validationError.value)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun aLargeAttachmentOnAMeteredNetworkIsSentOnlyOnceEachWarningIsConfirmed() {
        serve()
        val screen = openScreen()

        // One byte over maxAttachmentSize on the metered network: first the cellular warning, then
        // the size warning, and nothing is sent until both are confirmed.
        screen.send("Video of the crash", attachment().copy(size = FeedbackViewModel.maxAttachmentSize + 1))
        screen.confirm("FeedbackCellularSizeWarningDialogFragment")
        screen.awaitDialog("FeedbackAttachmentsMaxSizeWarningDialogFragment")
        assertEquals(0, server.requestCount)

        screen.confirm("FeedbackAttachmentsMaxSizeWarningDialogFragment")
        screen.awaitDialog("FeedbackSuccessDialogFragment")
        assertTrue(posted("/fc/feedback").isNotEmpty())
    }

    @Test
    fun theChosenTypeIsSentAndKeptWhenTheTypeDialogIsConfirmedUnchanged() {
        serve()
        val screen = openScreen()
        // Opens the type dialog, clicks the item for choice when there is one, confirms, and waits
        // until the dialog is gone.
        val pickType = { choice: IssueTypeModel? ->
            screen.binding.content.feedbackTypeContainer.performClick()
            screen.awaitDialog("FeedbackTypeDialogFragment")
            val dialog = (screen.supportFragmentManager.findFragmentByTag("FeedbackTypeDialogFragment") as DialogFragment).dialog as AlertDialog
            choice?.let { dialog.listView.performItemClick(null, it.ordinal, 0L) }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil("type dialog closed") { screen.supportFragmentManager.findFragmentByTag("FeedbackTypeDialogFragment") == null }
        }

        pickType(IssueTypeModel.Improvement)
        // Confirming with no new click must keep Improvement as the chosen type.
        pickType(null)
        screen.send("Boards could be shared")

        screen.awaitDialog("FeedbackSuccessDialogFragment")
        val data = posted("/fc/feedback").substringAfter("\"data\":\"").substringBefore('"')
        // The decoded feedback must hold the field and option id this test expects after
        // Improvement was chosen.
        assertTrue(String(Base64.decode(data, Base64.URL_SAFE)).contains("\"customfield_10042\",\"value\":{\"id\":\"10107\"}"))
    }

    @Test
    fun aShakeAsksFirstThenOpensTheFeedbackScreenWithAScreenshotOfTheScreenShaken() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { ReflectionHelpers.setField(it, "mVendor", "test") }
        sensors.addSensor(accelerometer)
        serve()
        val shaken = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // Three strong readings along x, the last two in the same direction, are fed to every
        // registered listener.
        listOf(40f, -40f, -40f).forEach { x ->
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, 0f, 0f)).build())
        }
        // The shake first shows EnableFeedbackDialogFragment; confirming it starts the feedback
        // screen.
        shaken.confirm("EnableFeedbackDialogFragment")

        var opened: Intent? = null
        // nextStartedActivity hands back and removes the next started intent, polled until one
        // appears.
        idleUntil("feedback screen opened") { opened = shadowOf(app).nextStartedActivity; opened != null }
        assertEquals(FeedbackActivity::class.java.name, opened!!.component!!.className)
        val key = opened!!.getStringExtra("screenshot_key")!!
        // Robolectric records started activities without launching them, so the intent is built
        // into an activity here.
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, opened).setup().get()
        idleUntil("screenshot attached") { screen.viewModel.attachments.value!!.isNotEmpty() }
        val screenshot = screen.viewModel.attachments.value!!.single()
        assertEquals("feedback_screenshot", screenshot.name)
        // The screenshot key starts with "img_", and the attached screenshot is not empty.
        assertTrue(key.startsWith("img_") && screenshot.size > 0)
    }
}
