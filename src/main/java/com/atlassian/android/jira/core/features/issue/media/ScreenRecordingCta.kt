/*
 * Shows a dialog asking the user for feedback on screen recording, and logs analytics for each
 * choice. The companion's show() puts an analytics stack trace into the fragment's arguments and
 * adds the dialog. onAttach then has Dagger supply the tracker through inject(), and
 * onCreateDialog builds an alert with a feedback button and a dismiss button. Feedback opens an
 * email draft, while dismiss, like cancelling, only logs an event. If the tracker was never
 * injected, every tracking call is skipped.
 */
package com.atlassian.android.jira.core.features.issue.media

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Allows the user to send feedback related to screen recording feature.
 */
@Instrumented
class ScreenRecordingCta : DialogFragment() {

    /**
     * Stays null until inject() runs from onAttach, so each use goes through ?. and tracking is
     * simply skipped without it.
     */
    private var tracker: JiraUserEventTracker? = null

    /**
     * Read from the arguments on first access and cached. It throws IllegalArgumentException if
     * the arguments are missing or hold no AnalyticStackTrace, so the fragment has to be created
     * through show().
     */
    val analyticStackTraceFromPreviousScreen: AnalyticStackTrace by lazy {
        val bundle = arguments
        requireNotNull(bundle?.getSerializable(analyticsStackTraceArg) as? AnalyticStackTrace)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs the members injector, which calls inject() before onCreateDialog or onResume can
        // use the tracker.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(com.atlassian.android.jira.core.base.R.string.screen_recording_cta_title)
            .setMessage(com.atlassian.android.jira.core.base.R.string.screen_recording_cta_message)
            .setPositiveButton(com.atlassian.android.jira.core.base.R.string.screen_recording_cta_give_feedback_button) { _, _ ->
                giveFeedbackClicked()
            }
            .setNegativeButton(com.atlassian.android.jira.core.base.R.string.screen_recording_cta_dismiss_button) { _, _ ->
                trackDismiss()
            }
        return builder.create()
    }

    /**
     * Covers back presses and taps outside the dialog. A button press dismisses rather than
     * cancels, so the negative button's event is not logged twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        trackDismiss()
    }

    @Inject
    fun inject(@ScreenTracker tracker: JiraUserEventTracker) {
        this.tracker = tracker
    }

    private fun giveFeedbackClicked() {
        tracker?.trackUIEvent(
            AnalyticsScreenTypes.MediaRecordScreenModal,
            AnalyticAction.Clicked(subject = AnalyticSubject.BUTTON),
            subjectId = subjectIdGiveFeedback
        )
        // ACTION_SENDTO with mailto data matches only apps that handle email, and the subject is
        // prefilled from resources.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.fromParts("mailto", "app-feedback@mail.example", null)
            putExtra(
                Intent.EXTRA_SUBJECT,
                getString(com.atlassian.android.jira.core.base.R.string.screen_recording_feedback_subject)
            )
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No email app is installed; there is nowhere to send the feedback.
        }
    }

    private fun trackDismiss() {
        // Uses the same Clicked action as the feedback button; only subjectId tells the two
        // apart.
        tracker?.trackUIEvent(
            AnalyticsScreenTypes.MediaRecordScreenModal,
            AnalyticAction.Clicked(subject = AnalyticSubject.BUTTON),
            subjectId = subjectIdDismiss
        )
    }

    /**
     * Logs the screen on every resume, so coming back from the email app logs it again.
     */
    override fun onResume() {
        super.onResume()
        tracker?.trackScreen(AnalyticsScreenTypes.MediaRecordScreenModal)
    }

    companion object {
        private const val tag = "ScreenRecordingCta"
        private const val analyticsStackTraceArg = "analytics-stack-trace"
        private const val subjectIdGiveFeedback = "mediaSendOnRecordScreenCtaClicked"
        private const val subjectIdDismiss = "mediaBackOnRecordScreenCtaClicked"

        /**
         * The stack trace goes into the arguments bundle so it survives fragment recreation, and
         * the tag names the fragment in the manager.
         */
        fun show(fragmentManager: FragmentManager, analyticsStackTrace: AnalyticStackTrace) {
            val args = Bundle()
            args.putSerializable(analyticsStackTraceArg, analyticsStackTrace)

            ScreenRecordingCta().apply { arguments = args }
                .show(fragmentManager, tag)
        }
    }
}
