/*
 * Shows the screen-recording error as an AlertDialog with a title, a message and two buttons, and
 * reports every button tap and the screen view to the injected tracker. The tracker and the retry
 * Delegate are injected in onAttach, before the dialog is built in onCreateDialog. If the message
 * resource contains an Annotation with key "placeholder" and value "contact_us", onCreateDialog
 * makes that range clickable. onResume then enables link handling on the message view so the
 * clickable range reacts to taps. Only "Try again" calls the delegate; "Cancel" just records the
 * tap.
 */
package com.atlassian.android.jira.core.features.screenrecorder.client

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.mobilekit.module.feedback.FeedbackModule
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ScreenRecordingErrorDialog : DialogFragment() {

    @set:Inject
    @ScreenTracker
    @set:JvmName("setTracker\$base_prodRelease")
    internal lateinit var tracker: JiraUserEventTracker

    @Inject
    internal lateinit var delegate: Delegate

    /**
     * Receives the retry request from the positive button; the client module binds
     * ScreenRecordingFragment here.
     */
    interface Delegate {
        fun retryRecording()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both lateinit fields are set before
        // onCreateDialog or any click handler can read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getText keeps the resource's styling spans, including Annotation spans, which getString
        // would drop.
        val message = SpannableString(getText(R.string.screen_recording_error_message))

        // Find beginning of contact us
        val annotations = message.getSpans(0, message.length, Annotation::class.java)
        // A resource span like <annotation placeholder="contact_us">contact us</annotation> gives
        // key "placeholder" and value "contact_us" and matches; only the first match is used, and
        // with none the message stays plain text.
        val beginningOfContactus = annotations?.firstOrNull {
            it.key == ANNOTATION_KEY_PLACEHOLDER && it.value == ANNOTATION_VALUE_CONTACT_US
        }
        if (beginningOfContactus != null) {
            val startPosition = message.getSpanStart(beginningOfContactus)
            val endPosition = message.getSpanEnd(beginningOfContactus)
            // The clickable span covers exactly the annotated characters.
            message.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    tracker.trackUIEvent(
                        screen = AnalyticsScreenTypes.ScreenRecordingErrorModal,
                        action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
                        subjectId = "screenRecordingErrorContactsUs"
                    )
                    // The dialog is closed first, then the feedback screen is opened with the
                    // argument false.
                    dismiss()
                    FeedbackModule.showFeedbackScreen(false)
                }
            }, startPosition, endPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.screen_recording_error_title)
            .setMessage(message)
            .setPositiveButton(R.string.screen_recording_error_try_again_action) { _, _ ->
                tracker.trackUIEvent(
                    screen = AnalyticsScreenTypes.ScreenRecordingErrorModal,
                    action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
                    subjectId = "screenRecordingErrorTryAgain"
                )
                // Retry is delegated only from the positive button; both buttons close the dialog
                // through AlertDialog's default behaviour.
                delegate.retryRecording()
            }
            .setNegativeButton(R.string.screen_recording_error_cancel_action) { _, _ ->
                tracker.trackUIEvent(
                    screen = AnalyticsScreenTypes.ScreenRecordingErrorModal,
                    action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
                    subjectId = "screenRecordingErrorCancel"
                )
            }
            .create()
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreen(AnalyticsScreenTypes.ScreenRecordingErrorModal)
        // Without LinkMovementMethod the ClickableSpan would not receive taps; if the message view
        // is not found, the link stays inert.
        val messageView = requireDialog().findViewById<TextView>(android.R.id.message)
        messageView?.movementMethod = LinkMovementMethod.getInstance()
    }
}
