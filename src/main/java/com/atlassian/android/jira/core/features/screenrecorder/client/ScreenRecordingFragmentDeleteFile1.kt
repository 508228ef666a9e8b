package com.atlassian.android.jira.core.features.screenrecorder.client

import java.io.File
import kotlinx.coroutines.CoroutineScope

// Coroutine block used by ScreenRecordingFragment to remove a recording file
internal fun deleteFileBlock(file: File): suspend CoroutineScope.() -> Unit = {
    file.delete()
}
