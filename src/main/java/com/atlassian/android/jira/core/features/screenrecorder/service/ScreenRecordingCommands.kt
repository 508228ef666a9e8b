/*
 * Starts a recording from full parameters or cancels recording.
 */
package com.atlassian.android.jira.core.features.screenrecorder.service

interface ScreenRecordingCommands {
    fun startRecording(params: RecordingParams)

    fun cancelRecording()
}
