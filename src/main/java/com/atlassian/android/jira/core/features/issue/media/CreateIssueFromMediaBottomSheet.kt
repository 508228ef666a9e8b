/*
 * Bottom sheet listing attachment types from which a new issue is started with media. Dagger fills
 * the nullable collaborators in onAttach, onCreate builds the screen recording client, and tapping
 * a row either starts a recording or hands the type to the picker. Both routes end in onResult,
 * which appends the new items to the parameters from the arguments bundle, passes them to the
 * Callback and dismisses the sheet. show adds the sheet only when no fragment with its tag exists
 * yet.
 */
package com.atlassian.android.jira.core.features.issue.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeWithNoErrorHandling
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt
import com.atlassian.android.jira.core.features.issue.common.CreateIssueIntentApi
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingClient
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject
import rx.Scheduler

class CreateIssueFromMediaBottomSheet(
    private val callback: Callback
) : BottomSheetFragment<AttachmentType, IconTitleSubtitleItemView>(),
    CreateMediaPicker.ResultListener {

    /**
     * Read lazily from the arguments that show puts in place; requireNotNull throws on first
     * access if the bundle lacks the parameters.
     */
    private val createParams: CreateIssueParameters by lazy {
        requireNotNull(arguments?.getParcelable<CreateIssueParameters>(createIssueParameterArg))
    }

    /**
     * Chains this screen onto the caller's trace; it goes to the recording client and the Callback
     * so later screens record that they came from here.
     */
    private val analyticStackTraceToNext: AnalyticStackTrace by lazy {
        AnalyticStackTrace(
            AnalyticNamespace.AnalyticScreenNamespace(
                AnalyticsScreenTypes.MediaCreateModalScreen
            ),
            analyticStackTraceFromPreviousScreen
        )
    }

    /**
     * Throws on first access if the arguments hold no trace of the expected type.
     */
    val analyticStackTraceFromPreviousScreen: AnalyticStackTrace by lazy {
        requireNotNull(arguments?.getSerializable(analyticStackTraceArg) as? AnalyticStackTrace)
    }

    /**
     * These stay null until inject runs from onAttach; uses go through ?., so calls made before
     * injection do nothing.
     */
    private var issueApi: CreateIssueIntentApi? = null
    private var picker: CreateMediaPicker? = null
    private var screenRecordingClient: ScreenRecordingClient? = null
    private var screenRecordingClientFactory: ScreenRecordingClient.Factory? = null
    private var tracker: JiraUserEventTracker? = null
    private var interactionRepository: AppInteractionRepository? = null
    private var ioScheduler: Scheduler? = null

    private var onIssueCreated: ((Long, String) -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come before onCreate, which needs screenRecordingClientFactory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        screenRecordingClient = screenRecordingClientFactory?.get(
            this,
            analyticStackTraceToNext,
            AnalyticsScreenTypes.MediaCreateModalScreen
        )

        // Throws if the factory was not injected, as the client is then null.
        val recordingFinished = requireNotNull(screenRecordingClient?.recordingFinished)

        // A finished recording becomes a single upload item and takes the same path as picked
        // media.
        onEvent(recordingFinished) { file ->
            onResult(listOf(MediaUploadItem(file)))
        }
    }

    override fun onResume() {
        super.onResume()

        tracker?.trackScreen(AnalyticsScreenTypes.MediaCreateModalScreen)

        // On each resume, marks the screen recording onboarding prompt as seen on the IO
        // scheduler; errors are not handled.
        interactionRepository
            ?.let { rxCompletable { it.markInteractionPromptAsSeen(InteractionPrompt.SCREEN_RECORDING_ONBOARDING) } }
            ?.subscribeOn(ioScheduler)
            ?.subscribeWithNoErrorHandling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker gets every result first so it can handle its own requests; results carrying
        // createIssueRequestCode are also treated as a finished issue creation.
        picker?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == createIssueRequestCode) onCreateIssueResult(resultCode, data)
    }

    /**
     * Example: parameters holding two items plus one picked item give a copy with three
     * mediaItems, while the parameters in the arguments keep two. The sheet then dismisses itself
     * once the Callback has them.
     */
    override fun onResult(items: List<MediaUploadItem>) {
        callback.createIssueFromMedia(
            createParams.copy(
                mediaItems = createParams.mediaItems + items
            ),
            AnalyticsScreenTypes.MediaCreateModalScreen.screenName,
            analyticStackTraceToNext
        )
        dismiss()
    }

    @Inject
    fun inject(
        issueApi: CreateIssueIntentApi,
        picker: CreateMediaPicker,
        @ScreenTracker tracker: JiraUserEventTracker,
        screenRecordingClientFactory: ScreenRecordingClient.Factory,
        @Io ioScheduler: Scheduler,
        interactionRepository: AppInteractionRepository
    ) {
        this.issueApi = issueApi
        this.picker = picker
        this.tracker = tracker
        this.screenRecordingClientFactory = screenRecordingClientFactory
        this.ioScheduler = ioScheduler
        this.interactionRepository = interactionRepository
        // Registers the sheet so picked files come back through onResult.
        picker.setResultListener(this)
    }

    private fun bind() {
        bind(
            buildConfiguration(
                HeaderConfiguration.Title(
                    getString(R.string.create_issue_from_media_bottom_sheet_title)
                )
            ) { _, attachmentType ->
                tracker?.trackAttachMediaButtonClicked(
                    AnalyticsScreenTypes.MediaCreateModalScreen,
                    attachmentType
                )

                // Screen recording goes to the recording client, as DefaultCreateMediaPicker
                // throws for that type.
                if (attachmentType == AttachmentType.ScreenRecording) {
                    screenRecordingClient?.startRecording()
                } else {
                    picker?.pick(attachmentType)
                }
            }
        )
    }

    private fun onCreateIssueResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // getLongExtra returns a primitive, so requireNotNull only fails on a null intent; a
            // missing issueId gives -1.
            val issueId = requireNotNull(data?.getLongExtra("issueId", -1))
            // Throws if an OK result carries no issueKey.
            val issueKey = requireNotNull(data?.getStringExtra("issueKey"))
            onIssueCreated?.invoke(issueId, issueKey)
        }

        // Dismisses on a later pass of the view's message queue whatever the result code; if the
        // view is gone, nothing is posted.
        view?.post(::dismiss)
    }

    /**
     * Receives the combined parameters, the screen name and the trace so issue creation can go on
     * elsewhere.
     */
    interface Callback {
        fun createIssueFromMedia(
            params: CreateIssueParameters,
            screen: String,
            stackTrace: AnalyticStackTrace
        )
    }

    companion object {
        private const val analyticStackTraceArg = "analytic-stack-trace"
        private const val createIssueParameterArg = "create-issue-parameters"
        private const val createIssueRequestCode = 1
        private const val fragmentTag = "create-issue-from-media-bottom-sheet"

        fun show(
            fragmentManager: FragmentManager,
            analyticsStackTrace: AnalyticStackTrace,
            createIssueParameters: CreateIssueParameters
        ) {

            val args = Bundle().apply {
                putSerializable(analyticStackTraceArg, analyticsStackTrace)
                putParcelable(createIssueParameterArg, createIssueParameters)
            }
            // The tag check stops a second sheet when show is called twice; commitNow adds the
            // fragment at once, so the next call already finds it.
            if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
                fragmentManager.beginTransaction()
                    .add(CreateIssueFromMediaBottomSheet::class.java, args, fragmentTag)
                    .commitNow()
            }
        }
    }
}
