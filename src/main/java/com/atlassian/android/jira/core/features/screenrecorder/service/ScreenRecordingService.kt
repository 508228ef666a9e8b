/*
 * Runs as a started, unbound Android service that records the screen into a temp file and passes
 * the result to a Recording looked up from RecordingProvider. A caller must first send the
 * start-recording intent, which stores the params and account and runs injection; the start, stop
 * and cancel click intents use the injected fields, so they only work after that. The start click
 * creates the file and starts the recorder, and the stop click completes the Recording with the
 * file. A cancel click, an error, a removed task or a Recording cancelled elsewhere releases the
 * recorder, deletes the file, dismisses the UI and stops the service.
 */
package com.atlassian.android.jira.core.features.screenrecorder.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Parcelable

import androidx.appcompat.view.ContextThemeWrapper

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.screenrecorder.client.CancelledByUser
import com.atlassian.android.jira.core.features.screenrecorder.recorder.ScreenRecorder
import com.atlassian.android.jira.core.features.screenrecorder.ui.ScreenRecordingUi
import com.atlassian.jira.feature.settings.AppLocaleUseCaseProvider

import dagger.android.AndroidInjection

import java.io.File
import java.io.IOException

import kotlin.properties.Delegates
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Records the screen, driven by the actions of the intents it is started with.
 */
class ScreenRecordingService : Service(), AccountEntryPoint, ScreenRecorder.OnErrorListener, CoroutineScope {

    /**
     * Parent of every coroutine launched here. Being a SupervisorJob, one failed child does not
     * cancel the others; it is cancelled on destroy and on the stop and cancel clicks.
     */
    private val job = SupervisorJob()

    /**
     * Coroutines run on the main dispatcher, so the recorder and UI calls inside them stay on the
     * main thread.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    @Inject
    internal lateinit var recorder: ScreenRecorder

    @Inject
    internal lateinit var provider: RecordingProvider

    @set:Inject
    @setparam:ScreenTracker
    @set:JvmName("setTracker\$base_prodRelease")
    internal lateinit var tracker: JiraUserEventTracker

    @Inject
    internal lateinit var ui: ScreenRecordingUi

    @Inject
    internal lateinit var taskManager: TaskManager

    /**
     * Filled from the start-recording intent and null before that, so requireRecordingParams
     * throws IllegalArgumentException if called earlier.
     */
    private var recordingParams: RecordingParams? = null

    internal fun requireRecordingParams(): RecordingParams =
        requireNotNull(recordingParams) { "recording parameters cannot be null" }

    /**
     * Set only by the start click. The cancel and error paths use safe calls because it may still
     * be null, while the stop path requires it.
     */
    private var file: File? = null

    /**
     * Taken from the provider by recordingId; it receives the file on stop, the cause on error, or
     * a cancellation.
     */
    private var recording: Recording? = null

    private fun requireRecording(): Recording = requireNotNull(recording) { "recording cannot be null" }

    /**
     * Epoch millis taken just before the recorder starts, and -1 until then; used only for the
     * lengthMillis analytics attribute.
     */
    private var recordingStartTime = -1L

    override var account: Account by Delegates.notNull()

    override fun attachBaseContext(base: Context) {
        // Wraps the base context with the app locale and a MaterialComponents theme, so UI built
        // from this service's context uses both.
        super.attachBaseContext(
            ContextThemeWrapper(
                AppLocaleUseCaseProvider.getFromApplication(base).wrapLocalized(base),
                R.style.Theme_MaterialComponents_NoActionBar
            )
        )
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only the click intents carry this extra, so it is null for start-recording;
        // requireNotNull below throws IllegalArgumentException if a click intent lacks it.
        val screen = intent?.getSerializableExtra(extraScreen) as? AnalyticsScreenTypes
        when (intent?.action) {
            actionStartRecording -> startRecording(intent)
            actionStartClicked -> onStartClicked(requireNotNull(screen))
            actionStopClicked -> onStopClicked(requireNotNull(screen))
            actionCancelClicked -> onCancelClicked(requireNotNull(screen))
        }

        // The service is not restarted if its process gets killed
        return Service.START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // The recording is torn down only when TaskManager reports no running task; the Recording
        // is cancelled without a cause.
        if (!taskManager.isTaskRunning()) {
            recorder.release()
            recording?.cancel()
            file?.delete()
            ui.dismiss()
            stopSelf()
        }
    }

    override fun onError(cause: Throwable) {
        recorder.release()
        // Completes the Recording with the failure, so whoever waits on it sees the error instead
        // of a file.
        requireRecording().set(cause)
        file?.delete()
        ui.dismiss()
        taskManager.moveToFront()
        stopSelf()
    }

    private fun startRecording(intent: Intent) {
        // A missing extra leaves this null, and requireRecordingParams then throws on the lookup
        // below.
        this.recordingParams = intent.getParcelableExtra(extraRecordingParams)
        this.account = requireNotNull(intent.getParcelableExtra<Parcelable>(extraAccount)) as Account

        // Injection runs after account is set, so the account is assigned before any dependency is
        // injected.
        AndroidInjection.inject(this)

        // With no Recording for this id, the service stops before touching the UI; the return
        // yields stopSelf's Unit.
        recording = provider[requireRecordingParams().recordingId] ?: return stopSelf()
        ui.setStopped()
        // Waits for the Recording to finish. If it was cancelled from outside this service, clean
        // up without a user-cancel cause.
        launch {
            val recording = requireRecording()
            recording.join()
            if (recording.isCancelled) {
                onCancel(false)
            }
        }
    }

    private fun onCancelClicked(screen: AnalyticsScreenTypes) {
        tracker.trackUIEvent(
            screen,
            AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "cancelScreenRecording"
        )

        // Cancelling the job first stops the watcher launched in startRecording, so the
        // cancellation in onCancel does not run the cleanup a second time through onCancel(false).
        job.cancel()

        onCancel(true)
    }

    private fun onStopClicked(screen: AnalyticsScreenTypes) {
        tracker.trackUIEvent(
            screen,
            AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "stopScreenRecording"
        )

        // For analytics later
        val file = requireNotNull(file) { "screen recording file cannot be null" }

        // Reached only after the start click set the file; a stop before that throws above, before
        // anything is released. Cancelling the job also stops a file creation that is still in
        // progress.
        job.cancel()
        recorder.release()
        requireRecording().set(file)
        ui.dismiss()
        taskManager.moveToFront()
        stopSelf()
        // Example: a start at 1000 ms and a stop at 61000 ms report lengthMillis 60000, and
        // sizeBytes is the file length after the recorder was released.
        tracker.trackEvent(
            screen,
            AnalyticAction.Created(
                AnalyticSubject.SCREEN_RECORDING
            ),
            attributes = mapOf(
                "lengthMillis" to (System.currentTimeMillis() - recordingStartTime),
                "sizeBytes" to file.length()
            )
        )
    }

    private fun onStartClicked(screen: AnalyticsScreenTypes) {
        tracker.trackUIEvent(
            screen,
            AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "startScreenRecording"
        )

        launch {
            try {
                // File creation touches the disk, so it runs on the IO dispatcher before control
                // returns to main.
                file = withContext(Dispatchers.IO) { File.createTempFile("screenRecording", "\$\$\$") }

                recordingStartTime = System.currentTimeMillis()
                recorder.start(requireNotNull(file))
                ui.setStarted()
            } catch (exception: IOException) {
                onError(exception)
            }
        }
    }

    private fun onCancel(cancelledByUser: Boolean) {
        recorder.release()
        // A user cancel passes a CancelledByUser cause; an outside cancellation passes null.
        requireRecording().cancel(
            if (cancelledByUser) {
                CancelledByUser()
            } else {
                null
            }
        )
        file?.delete()
        ui.dismiss()
        taskManager.moveToFront()
        stopSelf()
    }

    companion object {
        private const val extraRecordingParams = "RECORDING_PARAMS"
        private const val extraAccount = "ACCOUNT"
        private const val extraScreen = "SCREEN"

        private const val actionStartRecording = "START_RECORDING"
        private const val actionStartClicked = "START_CLICKED"
        private const val actionStopClicked = "STOP_CLICKED"
        private const val actionCancelClicked = "CANCEL_CLICKED"

        /**
         * Sends the start-recording intent with startService; it must come before any click
         * intent, because those rely on the injection it triggers.
         */
        fun startRecording(
            context: Context,
            params: RecordingParams,
            account: Account
        ) {
            val intent = Intent(context, ScreenRecordingService::class.java).apply {
                action = actionStartRecording
                putExtra(extraRecordingParams, params)
                putExtra(extraAccount, account)
            }
            context.startService(intent)
        }

        /**
         * Builds the intent but does not send it, leaving delivery to the caller. The account
         * extra is not read for click actions.
         */
        fun startClickedIntent(context: Context, screen: AnalyticsScreenTypes, account: Account): Intent =
            Intent(context, ScreenRecordingService::class.java).apply {
                action = actionStartClicked
                putExtra(extraScreen, screen)
                putExtra(extraAccount, account)
            }

        fun stopClickedIntent(context: Context, screen: AnalyticsScreenTypes, account: Account): Intent =
            Intent(context, ScreenRecordingService::class.java).apply {
                action = actionStopClicked
                putExtra(extraScreen, screen)
                putExtra(extraAccount, account)
            }

        fun cancelClickedIntent(context: Context, screen: AnalyticsScreenTypes, account: Account): Intent =
            Intent(context, ScreenRecordingService::class.java).apply {
                action = actionCancelClicked
                putExtra(extraScreen, screen)
                putExtra(extraAccount, account)
            }
    }
}
