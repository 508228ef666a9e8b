package com.atlassian.jira.feature.feedback

import android.app.Application
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.feedback.FeedbackDataProvider
import com.atlassian.mobilekit.module.feedback.FeedbackExperienceTracker
import com.atlassian.mobilekit.module.feedback.FeedbackSettingsListener

/**
 * The app's way into the feedback module: set up once at start, then shown on request or on a
 * shake of the device.
 */
interface FeedbackModuleFacade {

    fun init(
        application: Application,
        anonymousTracking: AtlassianAnonymousTracking,
        feedbackExperienceTracker: FeedbackExperienceTracker
    )

    fun showFeedbackScreen(includeScreenshot: Boolean)

    fun isShakeForFeedbackEnabled(): Boolean

    fun setShakeForFeedback(enable: Boolean)

    fun registerSettingsListener(listener: FeedbackSettingsListener)

    fun unregisterSettingsListener(listener: FeedbackSettingsListener)

    fun setFeedbackDataProvider(feedbackDataProvider: FeedbackDataProvider)
}
