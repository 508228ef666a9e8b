/*
 * Drives a screen recording from start to hand-off through a chain of activity results.
 * startRecording checks the overlay permission and either goes straight to floating controls or
 * lets the permission dialog call useFloatingControls or useNotifications; both paths end in the
 * system screen capture prompt. Its result starts the recording through the manager, whose id is
 * kept in recordingId and saved with the instance state, and awaitRecording suspends until the
 * file is ready and then opens the preview. showFloatingControls carries the chosen control style
 * from that choice to the capture result, where it is passed to the manager.
 */
package com.atlassian.android.jira.core.features.screenrecorder.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.base.di.authenticated.startActivityForResult
import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLoggingDomain
import com.atlassian.android.jira.core.features.screenrecorder.analytics.SUBJECT_ID_START_SCREEN_RECORDING
import com.atlassian.android.jira.core.features.screenrecorder.service.RecordingId
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The screen recording client of a host: a fragment without a view that asks for the screen
 * capture permission, starts the recording service (with floating controls when the app may draw
 * over other apps, otherwise with notification controls), waits for the recording and shows it in
 * the preview. A recording the user saves there is delivered through [recordingFinished]; a
 * discarded one is deleted.
 */
class ScreenRecordingFragment : Fragment(),
    ScreenRecordingClient,
    HasAndroidInjector,
    ScreenRecordingErrorDialog.Delegate,
    FloatingControlPermissionDialog.Delegate {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var manager: ScreenRecordingManager

    @Inject
    lateinit var newRelicLogger: NewRelicLogger

    @Inject
    lateinit var account: Account

    @set:Inject
    @ScreenTracker
    @set:JvmName("setTracker\$base_prodRelease")
    internal lateinit var tracker: JiraUserEventTracker

    override val recordingFinished: EventLiveData<File> = createEvent()

    /**
     * Both this and canStartRecording ask the manager on each read, so they reflect any recording
     * the manager holds, not only one this fragment started.
     */
    override val isRecording: Boolean
        get() = manager.isRecording()

    override val canStartRecording: Boolean
        get() = !manager.isRecording()

    /**
     * Read from the arguments that newInstance sets; a fragment built any other way fails in these
     * getters.
     */
    val namespaces: AnalyticStackTrace
        get() = requireArguments().getSerializable(ARG_NAMESPACES) as AnalyticStackTrace

    private val screen: AnalyticsScreenTypes
        get() = requireArguments().getSerializable(ARG_SCREEN) as AnalyticsScreenTypes

    /**
     * The recording being made, kept across recreation so that its result is still awaited.
     */
    private var recordingId: RecordingId? = null

    /**
     * Set just before the capture prompt and read when its result arrives. It is not saved with
     * the instance state, so a fragment recreated while the prompt is open starts again from
     * false.
     */
    private var showFloatingControls = false

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Injection runs before super.onAttach so that the manager and the other injected members
     * exist by the time onCreate uses them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recordingId = savedInstanceState?.getParcelable(STATE_RECORDING_ID)
        // Resumes waiting for a recording started before recreation; when the manager no longer
        // returns a recording for the id, nothing is awaited.
        recordingId?.let { id -> manager.getRecording(id)?.let { awaitRecording(it) } }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_RECORDING_ID, recordingId)
    }

    override fun startRecording() {
        // Returns without logging anything while the manager reports a recording in progress.
        if (!canStartRecording) return
        tracker.trackUIEvent(
            screen = screen,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = SUBJECT_ID_START_SCREEN_RECORDING
        )
        // When the overlay permission is already granted the dialog is skipped; otherwise the
        // dialog's delegate is this fragment, which then receives useFloatingControls or
        // useNotifications.
        if (Settings.canDrawOverlays(requireContext())) {
            useFloatingControls()
        } else {
            FloatingControlPermissionDialog().also { it.delegate = this }
                .show(childFragmentManager, TAG_FLOATING_CONTROL_PERMISSION)
        }
    }

    override fun cancelRecording() {
        // Does nothing when no id is held or when the manager no longer returns a recording for
        // it.
        recordingId?.let { id -> manager.getRecording(id)?.cancel(CancelledByUser()) }
    }

    /**
     * A retry repeats the whole start flow, including the guard, the click event and the overlay
     * check.
     */
    override fun retryRecording() = startRecording()

    override fun useFloatingControls() {
        // Checked again because the dialog can call this while the permission is missing; in that
        // case the overlay settings page for this package opens and the flow carries on in
        // onActivityResult.
        if (Settings.canDrawOverlays(requireContext())) {
            showFloatingControls = true
            requestScreenCapture()
        } else {
            @Suppress("DEPRECATION")
            startActivityForResult(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${requireContext().packageName}")),
                RQ_OVERLAY_PERMISSION
            )
        }
    }

    override fun useNotifications() {
        showFloatingControls = false
        requestScreenCapture()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RQ_OVERLAY_PERMISSION -> {
                // The permission is read again instead of being taken from the result code:
                // granted gives floating controls, refused gives notifications, and capture is
                // requested either way.
                showFloatingControls = Settings.canDrawOverlays(requireContext())
                requestScreenCapture()
            }
            // A refused or dismissed prompt does nothing. Otherwise the result code and data are
            // both handed to the manager together with this task's id, and audio is never
            // recorded.
            RQ_SCREEN_CAPTURE -> if (resultCode == Activity.RESULT_OK && data != null) {
                val recording = manager.startRecording(
                    taskId = requireActivity().taskId,
                    recordAudio = false,
                    showFloatingControls = showFloatingControls,
                    namespaces = namespaces,
                    captureResultData = data,
                    captureResultCode = resultCode
                )
                // Stored before the wait starts, so the id is saved if the fragment is recreated
                // while recording.
                recordingId = recording.id
                awaitRecording(recording)
            }
            RQ_PREVIEW -> {
                // The preview returns the file under EXTRA_FILE for both outcomes; a result
                // without one is ignored.
                val file = data?.getSerializableExtra(RecordingPreviewActivity.EXTRA_FILE) as? File
                if (file != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        dispatch(recordingFinished, file)
                    } else {
                        // The delete runs on the IO dispatcher in the fragment's lifecycle scope,
                        // so destroying the fragment first cancels it.
                        lifecycleScope.launch(Dispatchers.IO, block = deleteFileBlock(file))
                    }
                }
            }
            else -> {
                @Suppress("DEPRECATION")
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun requestScreenCapture() {
        // Every capture goes through the system consent screen; its answer comes back under
        // RQ_SCREEN_CAPTURE.
        val projectionManager = requireContext().getSystemService(MediaProjectionManager::class.java)
        @Suppress("DEPRECATION")
        startActivityForResult(projectionManager.createScreenCaptureIntent(), RQ_SCREEN_CAPTURE)
    }

    private fun awaitRecording(recording: RecordingResult) {
        // Destroying the fragment cancels this wait. onSaveInstanceState has already run by then,
        // so clearing the id in the cancellation branch does not drop it from the saved state, and
        // the new fragment waits again in onCreate.
        lifecycleScope.launch {
            try {
                val file = recording.result()
                // Cleared before finalize and the preview, so a recreation after this point does
                // not wait for the same recording again.
                recordingId = null
                recording.finalize()
                @Suppress("DEPRECATION")
                startActivityForResult(RecordingPreviewActivity.newIntent(requireContext(), file, namespaces), RQ_PREVIEW, account)
            } catch (e: CancellationException) {
                // Cancellation is not treated as an error: nothing is logged and no dialog is
                // shown.
                recordingId = null
            } catch (e: Exception) {
                recordingId = null
                newRelicLogger.logException(e, NewRelicLoggingDomain.SCREEN_RECORDING)
                if (!isStackRemoving()) {
                    ScreenRecordingErrorDialog().show(childFragmentManager, TAG_ERROR_DIALOG)
                }
            }
        }
    }

    companion object {
        private const val ARG_NAMESPACES = "namespaces"
        private const val ARG_SCREEN = "screen"
        private const val STATE_RECORDING_ID = "recording-id"
        private const val TAG_FLOATING_CONTROL_PERMISSION = "floating-control-permission"
        private const val TAG_ERROR_DIALOG = "screen-recording-error"
        /**
         * Request codes for the three results routed in onActivityResult; any other code goes to
         * the super call.
         */
        private const val RQ_SCREEN_CAPTURE = 4301
        private const val RQ_OVERLAY_PERMISSION = 4302
        private const val RQ_PREVIEW = 4303

        fun newInstance(namespaces: AnalyticStackTrace, screen: AnalyticsScreenTypes) = ScreenRecordingFragment().apply {
            arguments = bundleOf(ARG_NAMESPACES to namespaces, ARG_SCREEN to screen)
        }
    }
}
