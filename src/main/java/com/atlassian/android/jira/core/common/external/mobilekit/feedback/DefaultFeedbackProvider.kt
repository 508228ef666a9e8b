/*
 * Backs the FeedbackProvider interface by forwarding each call unchanged to the FeedbackModule
 * singleton. The class keeps no state of its own, so every instance drives the same module. init
 * sets up that module with an ApiConfig built from JSD_EMBED_KEY and MOBILE_REQUEST_TYPE.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.feedback

import android.app.Application
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.feedback.FeedbackDataProvider
import com.atlassian.mobilekit.module.feedback.FeedbackModule
import com.atlassian.mobilekit.module.feedback.FeedbackSettingsListener
import com.atlassian.mobilekit.module.feedback.model.ApiConfig
import com.atlassian.mobilekit.module.feedback.model.ProjectConfig

class DefaultFeedbackProvider : FeedbackProvider {
    /**
     * Wraps the two constants first in a ProjectConfig and then in an ApiConfig, and hands that to
     * the module together with the application and the tracking object.
     */
    override fun init(application: Application, anonymousTracking: AtlassianAnonymousTracking) {
        // The same project config as the feedback module facade sends with.
        FeedbackModule.init(
            application,
            anonymousTracking,
            ApiConfig(ProjectConfig(JSD_EMBED_KEY, MOBILE_REQUEST_TYPE))
        )
    }

    override fun showFeedbackScreen(includeScreenshot: Boolean) {
        FeedbackModule.showFeedbackScreen(includeScreenshot)
    }

    /**
     * Reads the current flag from the module, so it reflects a setShakeForFeedback call made
     * through any instance.
     */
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
