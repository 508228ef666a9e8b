/*
 * These tests check the screen recording started from the issue screen's attach action, from the
 * system's capture request to the attachment on the site. openRecording sets up a camera and a
 * camcorder profile, opens the screen, picks "Screen recording", answers the capture request with
 * RESULT_OK and starts ScreenRecordingService from the intent the app started. Robolectric only
 * records started services, so each later command goes by hand to that same controller with a
 * rising start id. A recording file appears in the temp directory, and the test writes FRAMES into
 * it. The preview's result is then fed back, and the test checks the site's attachments.
 */
package com.atlassian.android.jira.core.features.issue

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.hardware.Camera
import android.provider.Settings
import android.media.CamcorderProfile
import android.view.View
import android.widget.TextView
import java.io.File
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.issue.common.field.IssueFieldScreen
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.screenrecorder.client.RecordingPreviewActivity
import com.atlassian.android.jira.core.features.screenrecorder.service.ScreenRecordingService
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSettings

/**
 * The screen recorded for feedback from the issue screen's attach action: the system asked for the screen, the recording
 * started and stopped from its notification, saved in its preview, uploaded to the media service and attached to the issue.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class IssueScreenRecordingTest {
    /**
     * Inside apply, site and media resolve to the device's own members, because the class's site
     * field below is not yet set. Uploads go to device.media, which the discard test checks is
     * empty.
     */
    private val device = SignedInDevice().apply { site.media = media }
    private val site = device.site
    private val issue = site.addIssue(site.addProject("TEAM", "Team"), "Fix the login page", site.addIssueType("Task"),
        site.addStatus("To Do", StatusCategory.TO_DO), device.siteUser)
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aScreenRecordingStartedFromTheAttachActionIsSavedAndAttachedToTheIssue() {
        val (screen, service) = openRecording()
        // The new recording is found as the difference from this snapshot, so files already in the
        // shared temp directory do not count.
        val tmp = File(System.getProperty("java.io.tmpdir"))
        val before = recordings(tmp)
        // Start id 2 follows the 1 used when openRecording started the service. Stop then uses 3.
        tapNotificationAction(service, "Start", 2)
        // the frames that the device's encoder writes into the recording's file
        device.waitFor { (recordings(tmp) - before).singleOrNull() }.writeBytes(FRAMES)
        tapNotificationAction(service, "Stop", 3)
        saveAndSeeAttached(screen)
    }

    @Test
    fun aScreenRecordingDiscardedInItsPreviewIsNotAttached() {
        val (screen, service) = openRecording()
        tapNotificationAction(service, "Start", 2)
        tapNotificationAction(service, "Stop", 3)
        // The preview is built from the intent the issue screen started for a result. Nothing runs
        // it otherwise.
        val preview = preview(screen)
        val touches = BoardScreens(device)
        // The preview's overflow button is found by the support library's standard content
        // description, and its discard item is touched next.
        touches.touch(IssueFieldScreen.views(preview.window.decorView).first { it.contentDescription == app.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description) })
        touches.touch(touches.waitForText(app.getString(R.string.screen_recording_preview_discard)))
        // The preview's result code and intent go back to the issue screen, as the system does
        // when the preview finishes.
        shadowOf(screen.activity).receiveResult(preview.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        // Files held by the media service and the site's attachments are joined into one list, so
        // the assertion fails if either holds anything.
        assertEquals(emptyList<Any>(), device.media.files.values + site.attachments)
    }

    @Test
    fun theFloatingControlsRecordAndStopByTouchAndTheRecordingIsAttached() {
        // With overlay drawing allowed, openRecording skips the "Use notification" choice and the
        // floating controls show instead of notification actions.
        ShadowSettings.setCanDrawOverlays(true) // drawing over other apps allowed
        val (screen, service) = openRecording()
        val controls = BoardScreens(device)
        val tmp = File(System.getProperty("java.io.tmpdir"))
        val before = recordings(tmp)
        controls.touch(controls.waitForView(R.id.recordButton))
        // The record button's command reaches the service only through this hand-off, with start
        // id 2.
        service.withIntent(device.waitFor { shadowOf(app).nextStartedService }).startCommand(0, 2)
        device.waitFor { (recordings(tmp) - before).singleOrNull() }.writeBytes(FRAMES)
        controls.touch(controls.waitForView(R.id.stopButton))
        // The stop button's command is handed to the service the same way, with start id 3.
        service.withIntent(device.waitFor { shadowOf(app).nextStartedService }).startCommand(0, 3)
        saveAndSeeAttached(screen)
    }

    @Test
    fun theFloatingControlsCancelByTouchClosesThem() {
        ShadowSettings.setCanDrawOverlays(true)
        val service = openRecording().second
        val controls = BoardScreens(device)
        val cancel = controls.waitForView<View>(R.id.cancelButton)
        controls.touch(cancel)
        // The cancel command must reach the service before the controls can be removed from the
        // window.
        service.withIntent(device.waitFor { shadowOf(app).nextStartedService }).startCommand(0, 2)
        assertFalse(cancel.isAttachedToWindow)
    }

    /** Opens the issue's attach action, picks screen recording and lets the system record: the recording's service runs. */
    private fun openRecording(): Pair<IssueFieldScreen, ServiceController<ScreenRecordingService>> {
        // the device's back camera and its recording profile, which the recorder takes its encoding from
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // Registered for camera 0, the back camera added just above.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
            ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_HIGH, 2, 2, 10_000_000, 30, 1920, 1080, 3, 128_000, 48_000, 2))
        val screen = IssueFieldScreen(device, issue)
        val fragment = screen.activity.supportFragmentManager.findFragmentById(R.id.view_issue_fragment) as ViewIssueFragment
        // The attach action is only waited for once the presenter reports attachment upload data.
        device.waitFor { fragment.presenter.hasAttachmentUploadMeta.takeIf { it } }
        val toolbar = screen.activity.findViewById<Toolbar>(R.id.titleTb)
        device.waitFor { toolbar.menu.findItem(R.id.attach)?.takeIf { it.isVisible } }
        toolbar.menu.performIdentifierAction(R.id.attach, 0)
        // The option is the first shown text view in any window whose text starts with "Screen
        // recording".
        val option = device.waitFor { screen.roots().firstNotNullOfOrNull { root ->
            IssueFieldScreen.views(root).firstOrNull { it is TextView && it.isShown && it.text.startsWith("Screen recording") } } }
        // The label itself may not be clickable, so the click goes to its nearest clickable
        // ancestor.
        generateSequence(option) { it.parent as? View }.first { it.isClickable }.performClick()
        if (!Settings.canDrawOverlays(app)) screen.tap("Use notification") // no drawing over other apps

        // The capture request is started for a result, and an empty Intent with RESULT_OK stands
        // for the user agreeing.
        val capture = device.waitFor { shadowOf(screen.activity).nextStartedActivityForResult }
        shadowOf(screen.activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        // Start id 1 is this first command. The notification and floating-button commands follow
        // with 2 and 3.
        return screen to Robolectric.buildService(ScreenRecordingService::class.java, device.waitFor { shadowOf(app).nextStartedService })
            .create().startCommand(0, 1)
    }

    /** Saves the recording in its preview; the issue's attachments show it, stored on the site. */
    private fun saveAndSeeAttached(screen: IssueFieldScreen) {
        val preview = preview(screen)
        // Two separate BoardScreens instances do the wait and the touch. Each is built only from
        // the device.
        BoardScreens(device).touch(BoardScreens(device).waitForText(app.getString(R.string.screen_recording_preview_save)))
        shadowOf(screen.activity).receiveResult(preview.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)

        // The wait passes only once exactly one attachment exists.
        val attached = device.waitFor { site.attachments.singleOrNull() }
        // The bytes are compared as lists, because arrays compare by identity.
        assertEquals(listOf(issue, FRAMES.toList()), listOf(attached.issue, attached.file.bytes.toList()))
        // The screen must show the attachment's file name before the test ends.
        device.waitFor { IssueFieldScreen.textIn(screen.activity.window.decorView, attached.file.name) }
    }

    /** The recording's preview, which the issue screen started. */
    private fun preview(screen: IssueFieldScreen): RecordingPreviewActivity = Robolectric.buildActivity(RecordingPreviewActivity::class.java,
        device.waitFor { shadowOf(screen.activity).nextStartedActivityForResult }.intent).setup().get()

    /**
     * listFiles gives null when the directory cannot be read, and that case becomes an empty set.
     */
    private fun recordings(dir: File): Set<File> = dir.listFiles { f -> f.name.startsWith("screenRecording") }.orEmpty().toSet()

    /** Taps the action [title] of the recording's notification; the system gives its intent to the running service. */
    private fun tapNotificationAction(service: ServiceController<ScreenRecordingService>, title: String, startId: Int) {
        // Both the notification manager's list and the service's foreground notification are
        // searched, and the last action with a matching title is used.
        val action = device.waitFor {
            (shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications + listOfNotNull(shadowOf(service.get()).lastForegroundNotification))
                .flatMap { it.actions.orEmpty().toList() }.lastOrNull { it.title.toString() == title }
        }
        // Sending the PendingIntent only queues the service intent. The next line hands it to the
        // running controller.
        action.actionIntent.send()
        service.withIntent(device.waitFor { shadowOf(app).nextStartedService }).startCommand(0, startId)
    }

    private companion object {
        /**
         * The bytes written into the recording file, which the attachment must hold unchanged.
         */
        val FRAMES = "recorded frames of the login page".toByteArray()
    }
}
