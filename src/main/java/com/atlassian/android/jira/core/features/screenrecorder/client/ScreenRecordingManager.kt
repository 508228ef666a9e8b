/*
 * Contract for screen recordings: whether one is running, nullable lookup of a result by
 * RecordingId, and starting one from a screen-capture permission result plus audio and control
 * options.
 */
package com.atlassian.android.jira.core.features.screenrecorder.client

import android.content.Intent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.screenrecorder.service.RecordingId

interface ScreenRecordingManager {
    fun isRecording(): Boolean

    fun getRecording(id: RecordingId): RecordingResult?

    fun startRecording(
        taskId: Int,
        recordAudio: Boolean,
        showFloatingControls: Boolean,
        namespaces: AnalyticStackTrace,
        captureResultData: Intent,
        captureResultCode: Int
    ): RecordingResult
}
