/*
 * A running recording as a coroutine Job, with an id, a suspending call for the file and finalize.
 */
package com.atlassian.android.jira.core.features.screenrecorder.client

import com.atlassian.android.jira.core.features.screenrecorder.service.RecordingId
import java.io.File
import kotlinx.coroutines.Job

interface RecordingResult : Job {
    /** @return the recorded file. */
    suspend fun result(): File

    fun finalize()

    val id: RecordingId
}
