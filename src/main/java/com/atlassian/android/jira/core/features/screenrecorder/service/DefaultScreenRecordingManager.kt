/*
 * Keeps at most one recording session and starts it through ScreenRecordingCommands. Each session
 * is both the RecordingResult the client waits on and the Recording the service completes with a
 * file or error. Its Job methods delegate to a CompletableDeferred. A session leaves the slot only
 * when cancel or finalize runs on it, so setting an outcome alone does not allow a new recording.
 */
package com.atlassian.android.jira.core.features.screenrecorder.service

import android.content.Intent
import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedScope
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.screenrecorder.client.RecordingResult
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingManager
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

@AuthenticatedScope
class DefaultScreenRecordingManager @Inject constructor(
    private val commands: ScreenRecordingCommands
) : ScreenRecordingManager, RecordingProvider {

    private var currentSession: RecordingSession? = null

    override fun isRecording() = currentSession != null

    /**
     * Both lookups return the session only when the id matches the current one, so ids from
     * finished sessions give null.
     */
    override fun getRecording(id: RecordingId): RecordingResult? {
        return if (currentSession?.id == id) currentSession else null
    }

    override fun get(id: RecordingId): Recording? {
        return if (currentSession?.id == id) currentSession else null
    }

    override fun startRecording(
        taskId: Int,
        recordAudio: Boolean,
        showFloatingControls: Boolean,
        namespaces: AnalyticStackTrace,
        captureResultData: Intent,
        captureResultCode: Int
    ): RecordingResult {
        // Refuses a second start while a session is held, so an active session is never
        // overwritten.
        if (currentSession != null) throw IllegalStateException("recording already in progress")

        return RecordingSession(RecordingId(UUID.randomUUID().toString())).apply {
            // The session is stored before the command is sent, so any lookup by id that the
            // command triggers already finds it.
            currentSession = this
            commands.startRecording(
                RecordingParams(
                    recordingId = id,
                    taskId = taskId,
                    recordAudio = recordAudio,
                    showFloatingControls = showFloatingControls,
                    namespaces = namespaces,
                    captureResultData = captureResultData,
                    captureResultCode = captureResultCode
                )
            )
        }
    }

    private fun recordingFinished(recording: RecordingResult) {
        // Comparing ids keeps a finished older session from clearing a newer current one.
        if (recording.id == currentSession?.id) {
            currentSession = null
        }
    }

    private inner class RecordingSession(
        override val id: RecordingId,
        private val completableResult: CompletableDeferred<File> = CompletableDeferred()
    ) : RecordingResult, Recording, Job by completableResult {
        override suspend fun result(): File {
            return completableResult.await()
        }

        override fun set(file: File) {
            // complete and completeExceptionally do nothing once the deferred is done, so only the
            // first file or error counts.
            completableResult.complete(file)
        }

        override fun set(error: Throwable) {
            completableResult.completeExceptionally(error)
        }

        override fun cancel(cause: CancellationException?) {
            // A null cause becomes a new CancellationException, so result() then throws it;
            // finalize then frees the session slot.
            completableResult.cancel(cause ?: CancellationException())
            finalize()
        }

        override fun finalize() {
            recordingFinished(this)
        }
    }
}
