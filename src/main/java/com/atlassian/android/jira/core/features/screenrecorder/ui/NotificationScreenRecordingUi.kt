/*
 * Presents the recording controls as the service's foreground notification. The first state change
 * promotes the service to foreground with that notification, and later changes replace it under
 * the same id. The started notification offers a stop action; the stopped one offers start and
 * cancel. Every action and content tap is a PendingIntent back to ScreenRecordingService, carrying
 * the notification screen type and the account. dismiss leaves foreground state and removes the
 * notification.
 */
package com.atlassian.android.jira.core.features.screenrecorder.ui

import android.app.Notification
import android.app.PendingIntent
import android.app.Service

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.screenrecorder.service.ScreenRecordingService
import javax.inject.Inject

internal class NotificationScreenRecordingUi
@Inject constructor(
    private val service: Service,
    @ScreenTracker val tracker: JiraUserEventTracker,
    private val account: Account
) : ScreenRecordingUi {

    // Chooses between startForeground on the first show and a plain notify afterwards. It is reset
    // only by dismiss.
    private var isShowing = false
    private val notificationManager = NotificationManagerCompat.from(service)

    override fun setStarted() {
        showNotification(buildStartedNotification())
    }

    override fun setStopped() {
        showNotification(buildStoppedNotification())
    }

    // Does nothing if the notification was never shown. stopForeground(true) also removes the
    // notification.
    override fun dismiss() {
        if (isShowing) {
            service.stopForeground(true)
            isShowing = false
        }
    }

    // Both branches post under the same id, so a later notify replaces the foreground notification
    // rather than adding a second one. The screen view is tracked only when the notification first
    // appears.
    private fun showNotification(notification: Notification) {
        if (isShowing) {
            notificationManager.notify(R.id.screen_recording_notification, notification)
        } else {
            tracker.trackScreen(AnalyticsScreenTypes.ScreenRecordingControlsNotification)

            service.startForeground(R.id.screen_recording_notification, notification)
            isShowing = true
        }
    }

    // The content tap and the Stop action fire the same stop intent.
    private fun buildStartedNotification(): Notification {
        val stopRecordingIntent =
            PendingIntent.getService(
                service, 0,
                ScreenRecordingService.stopClickedIntent(
                    service, AnalyticsScreenTypes.ScreenRecordingControlsNotification, account
                ),
                0
            )

        val stopAction = NotificationCompat.Action(
            0,
            service.getString(R.string.screen_recording_notification_action_stop), stopRecordingIntent
        )

        // With auto-cancel off, tapping the notification body sends the intent but leaves the
        // controls in place.
        return NotificationCompat.Builder(service, SCREEN_RECORDING_CHANNEL_ID)
            .setContentTitle(service.getString(R.string.screen_recording_stop_notification_content_title))
            .setContentText(service.getString(R.string.screen_recording_stop_notification_content_text))
            .setSmallIcon(R.drawable.jira_ic_notification)
            .setContentIntent(stopRecordingIntent)
            .setAutoCancel(false)
            .addAction(stopAction)
            .build()
    }

    // A content tap starts recording, the same as the Start action; Cancel is offered only in this
    // stopped state.
    private fun buildStoppedNotification(): Notification {
        val analyticsScreenType = AnalyticsScreenTypes.ScreenRecordingControlsNotification

        val startRecordingIntent =
            PendingIntent.getService(
                service, 0, ScreenRecordingService.startClickedIntent(service, analyticsScreenType, account), 0
            )

        val cancelRecordingIntent =
            PendingIntent.getService(
                service, 0, ScreenRecordingService.cancelClickedIntent(service, analyticsScreenType, account), 0
            )

        val startAction = NotificationCompat.Action(
            0,
            service.getString(R.string.screen_recording_notification_action_start), startRecordingIntent
        )

        val cancelAction = NotificationCompat.Action(
            0,
            service.getString(R.string.screen_recording_notification_action_cancel), cancelRecordingIntent
        )

        return NotificationCompat.Builder(service, SCREEN_RECORDING_CHANNEL_ID)
            .setContentTitle(service.getString(R.string.screen_recording_start_notification_content_title))
            .setContentText(service.getString(R.string.screen_recording_start_notification_content_text))
            .setSmallIcon(R.drawable.jira_ic_notification)
            .setContentIntent(startRecordingIntent)
            .setAutoCancel(false)
            .addAction(startAction)
            .addAction(cancelAction)
            .build()
    }
}
