/*
 * Implements FeedbackModuleFacade by forwarding each call straight to the static FeedbackModule,
 * keeping no state of its own. init is the only method that adds anything: it builds the API
 * configuration from the two constants at the bottom of the file and passes the caller's
 * experience tracker through. Shake setting, screen display, settings listeners and the data
 * provider all act on the library's shared module, so they affect every caller of FeedbackModule,
 * not just this instance.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.feedback

import android.app.Application

import com.atlassian.jira.feature.feedback.FeedbackModuleFacade
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.feedback.FeedbackDataProvider
import com.atlassian.mobilekit.module.feedback.FeedbackExperienceTracker
import com.atlassian.mobilekit.module.feedback.FeedbackModule
import com.atlassian.mobilekit.module.feedback.FeedbackSettingsListener
import com.atlassian.mobilekit.module.feedback.model.ApiConfig
import com.atlassian.mobilekit.module.feedback.model.ProjectConfig

class FeedbackModuleFacadeImpl() : FeedbackModuleFacade {

    override fun init(
        application: Application,
        anonymousTracking: AtlassianAnonymousTracking,
        feedbackExperienceTracker: FeedbackExperienceTracker
    ) {
        // The project config pairs the embed key with the request type; the tracker goes by name,
        // so other optional parameters keep their library defaults.
        FeedbackModule.init(
            application,
            anonymousTracking,
            ApiConfig(ProjectConfig(JSD_EMBED_KEY, MOBILE_REQUEST_TYPE)),
            feedbackExperienceTracker = feedbackExperienceTracker
        )
    }

    override fun showFeedbackScreen(includeScreenshot: Boolean) {
        FeedbackModule.showFeedbackScreen(includeScreenshot)
    }

    /**
     * Reports the module's current shake setting, including changes made elsewhere through
     * FeedbackModule.
     */
    override fun isShakeForFeedbackEnabled() = FeedbackModule.isShakeForFeedbackEnabled()

    override fun setShakeForFeedback(enable: Boolean) {
        FeedbackModule.setShakeForFeedback(enable)
    }

    override fun registerSettingsListener(listener: FeedbackSettingsListener) {
        FeedbackModule.registerSettingsListener(listener)
    }

    override fun unregisterSettingsListener(listener: FeedbackSettingsListener) {
        FeedbackModule.unregisterSettingsListener(listener)
    }

    override fun setFeedbackDataProvider(feedbackDataProvider: FeedbackDataProvider) {
        FeedbackModule.setFeedbackDataProvider(feedbackDataProvider)
    }
}

/**
 * Key passed as the first ProjectConfig argument in init.
 */
const val JSD_EMBED_KEY = "YOUR_JSD_EMBED_KEY"
/**
 * Request type passed as the second ProjectConfig argument in init.
 */
const val MOBILE_REQUEST_TYPE = "506"
