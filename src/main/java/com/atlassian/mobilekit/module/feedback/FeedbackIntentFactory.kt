package com.atlassian.mobilekit.module.feedback

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that opens the feedback screen of the named module instance; screenshotKey may
 * be null when no screenshot was taken.
 */
interface FeedbackIntentFactory {
    fun getFeedbackActivityClass(): Class<*>

    /**
     * @param src The context from which to create the intent.
     * @param screenshotKey The screen shot key that is to be passed to
     * the FeedbackActivity.
     * @param launchSource Specifies the source of launch. Could be "shake"
     * or "settings" or any other as application sets.
     * @return An intent which can be used to start the FeedbackActivity.
     */
    fun getIntent(
        src: Context,
        screenshotKey: String?,
        launchSource: FeedbackLaunchSource,
        feedbackModuleInstanceName: String
    ): Intent
}
