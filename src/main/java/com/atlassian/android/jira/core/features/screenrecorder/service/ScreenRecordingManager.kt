/*
 * Tells whether a recording is running, starts one from a capture result, and looks recordings up
 * by id.
 */
package com.atlassian.android.jira.core.features.screenrecorder.service

import android.content.Intent

interface ScreenRecordingManager {
    fun isRecording(): Boolean

    fun startRecording(taskId: Int, captureResultData: Intent, captureResultCode: Int): Recording

    fun getRecording(id: RecordingId): Recording
}
