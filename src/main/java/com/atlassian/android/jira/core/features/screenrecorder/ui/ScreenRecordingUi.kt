package com.atlassian.android.jira.core.features.screenrecorder.ui

/**
 * Every recording notification uses this channel id. From Android O, that channel must exist for
 * them to show.
 */
const val SCREEN_RECORDING_CHANNEL_ID = "screen-recording"

/**
 * Component that displays an ui when the screen recording is active.
 */
internal interface ScreenRecordingUi {

    /**
     * Called when recording starts.
     */
    fun setStarted()

    /**
     * Called when recording stops.
     */
    fun setStopped()

    /**
     * Called when the recording ends.
     */
    fun dismiss()
}
