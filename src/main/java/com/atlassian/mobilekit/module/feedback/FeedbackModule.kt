/*
 * Keeps feedback module instances in a concurrent map keyed by name and forwards the public calls
 * to the one stored under the default name. init builds that instance, wrapping the anonymous
 * tracking in FeedbackAnalytics, and starts it before storing it. A second init replaces the
 * earlier entry with a new, started instance. The forwarding calls fail with an error until init
 * has run, while the lookups by name return null instead.
 */
package com.atlassian.mobilekit.module.feedback

import android.app.Application
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.feedback.analytics.FeedbackAnalytics
import com.atlassian.mobilekit.module.feedback.model.ApiConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * Entry point of the feedback module. init sets up the default instance; every other call goes to
 * it. Screens and receivers find an instance again by its name.
 */
object FeedbackModule {

    const val DEFAULT_INSTANCE_NAME = "default"

    /**
     * Only init writes here, always under DEFAULT_INSTANCE_NAME; looking up any other name returns
     * null.
     */
    private val instances = ConcurrentHashMap<String, FeedbackModuleInstance>()

    /**
     * Id of the view that module snackbars are anchored to; 0 means the activity's content view.
     */
    @JvmStatic
    var notificationViewId: Int = 0

    @JvmOverloads
    fun init(
        application: Application,
        anonymousTracking: AtlassianAnonymousTracking,
        apiConfig: ApiConfig = ApiConfig(),
        feedbackDataProvider: FeedbackDataProvider? = null,
        feedbackExperienceTracker: FeedbackExperienceTracker? = null,
    ) {
        // start registers the activity callbacks and applies the stored shake setting before the
        // instance can be reached through the map.
        instances[DEFAULT_INSTANCE_NAME] = FeedbackModuleInstance(
            DEFAULT_INSTANCE_NAME,
            application,
            FeedbackAnalytics(anonymousTracking),
            apiConfig,
            feedbackDataProvider,
            feedbackExperienceTracker
        ).also { it.start() }
    }

    fun obtainNamedFeedbackModule(feedbackModuleName: String): FeedbackModuleApi? = instances[feedbackModuleName]

    internal fun obtainAnalytics(feedbackModuleName: String): FeedbackAnalytics? = instances[feedbackModuleName]?.analytics

    fun showFeedbackScreen(includeScreenshot: Boolean) {
        defaultInstance().showFeedbackScreen(includeScreenshot)
    }

    fun isShakeForFeedbackEnabled(): Boolean = defaultInstance().isShakeForFeedbackEnabled()

    fun setShakeForFeedback(enable: Boolean) {
        defaultInstance().setShakeForFeedback(enable)
    }

    fun registerSettingsListener(listener: FeedbackSettingsListener) {
        defaultInstance().settings.registerListener(listener)
    }

    fun unregisterSettingsListener(listener: FeedbackSettingsListener) {
        defaultInstance().settings.unregisterListener(listener)
    }

    fun setFeedbackDataProvider(feedbackDataProvider: FeedbackDataProvider) {
        defaultInstance().feedbackDataProvider = feedbackDataProvider
    }

    /**
     * Throws IllegalStateException when init has not run, where the named lookups return null.
     */
    private fun defaultInstance(): FeedbackModuleInstance =
        instances[DEFAULT_INSTANCE_NAME] ?: error("FeedbackModule.init must be called first")
}
