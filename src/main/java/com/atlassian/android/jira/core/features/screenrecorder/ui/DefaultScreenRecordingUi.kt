/*
 * Forwards each recording state change to the notification controls, and to the floating overlay
 * controls only when RecordingParams.showFloatingControls is true. In every call, the notification
 * is updated before the overlay.
 */
package com.atlassian.android.jira.core.features.screenrecorder.ui

import com.atlassian.android.jira.core.features.screenrecorder.service.RecordingParams
import javax.inject.Inject

internal class DefaultScreenRecordingUi @Inject constructor(
    private val notification: NotificationScreenRecordingUi,
    private val floating: FloatingScreenRecordingUi,
    private val recordingParams: RecordingParams
) : ScreenRecordingUi {

    override fun setStarted() {
        notification.setStarted()
        if (recordingParams.showFloatingControls) {
            floating.setStarted()
        }
    }

    override fun setStopped() {
        notification.setStopped()
        if (recordingParams.showFloatingControls) {
            floating.setStopped()
        }
    }

    override fun dismiss() {
        notification.dismiss()
        if (recordingParams.showFloatingControls) {
            floating.dismiss()
        }
    }
}
