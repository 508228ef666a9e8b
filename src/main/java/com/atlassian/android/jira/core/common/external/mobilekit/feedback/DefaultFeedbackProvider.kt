package com.atlassian.android.jira.core.common.external.mobilekit.feedback

import android.app.Application
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.feedback.FeedbackDataProvider
import com.atlassian.mobilekit.module.feedback.FeedbackModule
import com.atlassian.mobilekit.module.feedback.FeedbackSettingsListener
import com.atlassian.mobilekit.module.feedback.model.JsdApiConfig
import com.atlassian.mobilekit.module.feedback.model.ProjectConfig

/**
 * Forwards every call to the static FeedbackModule, so all instances share one module state.
 */
class DefaultFeedbackProvider : FeedbackProvider {
    override fun init(application: Application, anonymousTracking: AtlassianAnonymousTracking) {
        val projectConfig = ProjectConfig.getJiraGlobalFeedbackProjectConfig()
        val config = JsdApiConfig(projectConfig)

        // The API config comes from the global feedback project config. The remaining positional
        // arguments are fixed, so changing feedback behaviour means editing these literals.
        FeedbackModule.init(
            application,
            anonymousTracking,
            config,
            null,
            true,
            null,
            false,
            null
        )
    }

    override fun showFeedbackScreen(includeScreenshot: Boolean) {
        FeedbackModule.showFeedbackScreen(includeScreenshot)
    }

    override fun isShakeForFeedbackEnabled(): Boolean {
        return FeedbackModule.isShakeForFeedbackEnabled()
    }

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
