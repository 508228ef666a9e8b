/*
 * Contract for the in-app feedback feature: setup, opening the feedback screen with or without a
 * screenshot, the shake-to-open flag, settings listeners and a data provider.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.feedback

import android.app.Application
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.feedback.FeedbackDataProvider
import com.atlassian.mobilekit.module.feedback.FeedbackSettingsListener

interface FeedbackProvider {
    fun init(application: Application, anonymousTracking: AtlassianAnonymousTracking)
    fun showFeedbackScreen(includeScreenshot: Boolean)

    fun isShakeForFeedbackEnabled(): Boolean
    fun setShakeForFeedback(enable: Boolean)

    /**
     * Paired with unregisterSettingsListener, which takes the same listener instance.
     */
    fun registerSettingsListener(listener: FeedbackSettingsListener)

    fun unregisterSettingsListener(listener: FeedbackSettingsListener)

    fun setFeedbackDataProvider(feedbackDataProvider: FeedbackDataProvider)
}
