/*
 * Passes a feedback send result to the named module's notifySendCompleted, with the timing chosen
 * by app state. If the app is in the background, the result is delivered at once. If the app is
 * visible but no activity is current, receive re-posts itself after 200 ms up to three times, then
 * delivers anyway. When an activity is present, it also calls notificationStarted and closes that
 * activity's progress dialog.
 */
package com.atlassian.mobilekit.module.feedback

import android.app.Activity
import com.atlassian.mobilekit.module.core.UiInfo
import com.atlassian.mobilekit.module.core.UiNotifier
import com.atlassian.mobilekit.module.core.UiReceiver
import com.atlassian.mobilekit.module.feedback.model.FeedbackResult

internal class RetriesReceiver(
    private val uiInfo: UiInfo,
    private val uiNotifier: UiNotifier,
    private val feedbackModuleName: String
) : UiReceiver<FeedbackResult> {
    /**
     * Counts delayed retries across every receive call on this instance and is not reset.
     */
    private var numOfRetries = 0

    override fun receive(data: FeedbackResult) {
        val activity = uiInfo.getCurrentActivity()
        if (!uiInfo.isAppVisible) {
            FeedbackModule.obtainNamedFeedbackModule(feedbackModuleName)?.notifySendCompleted(data)
        } else if (activity == null) {
            // Wait for an activity to become available before giving up
            if (numOfRetries < 3) {
                // Worst case is three retries of 200 ms each, about 600 ms, before delivery
                // without an activity.
                numOfRetries++
                uiNotifier.postDelayed({ receive(data) }, 200L)
            } else {
                FeedbackModule.obtainNamedFeedbackModule(feedbackModuleName)?.notifySendCompleted(data)
            }
        } else {
            (FeedbackModule.obtainNamedFeedbackModule(feedbackModuleName))?.notifySendCompleted(data)
            FeedbackModule.obtainNamedFeedbackModule(feedbackModuleName)?.notificationStarted()
            activity.dismissProgressBar()
        }
    }
}

/**
 * Only activities that implement ProgressDialogActions are affected; others are left as they are.
 */
private fun Activity.dismissProgressBar() {
    (this as? ProgressDialogActions)?.dismissProgressDialog()
}
