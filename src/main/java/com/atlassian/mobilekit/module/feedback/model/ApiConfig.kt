package com.atlassian.mobilekit.module.feedback.model

/**
 * A setting (a system property, unset in production) that points the feedback module at another server,
 * such as one on this machine: its base URL, ending in "/", under which the feedback collector is at `fc/`
 * and the service desk's embeddable API at `jsd/`.
 */
const val FEEDBACK_URL_SETTING = "feedback.url"

/**
 * Every field has a default, so ApiConfig() on its own is complete and uses the test project
 * config. The empty companion allows extension factories.
 */
data class ApiConfig(
    val projectConfig: ProjectConfig = ProjectConfig.testProjectConfig,
    val jsdBaseUrl: String = System.getProperty(FEEDBACK_URL_SETTING)?.let { "${it}jsd/" } ?: "https://jsd-widget.atlassian.com/",
    val feedbackCollectorBaseUrl: String = System.getProperty(FEEDBACK_URL_SETTING)?.let { "${it}fc/" }
        ?: "https://api.atlassian.com/feedback-collector-api/",
    val canBeContactedConfig: CanBeContactedConfig = CanBeContactedConfig(),
    val feedbackTypeConfig: FeedbackTypeConfig = FeedbackTypeConfig(),
    val additionalContextConfig: AdditionalContextConfig = AdditionalContextConfig(),
    val useFeedbackCollectorApi: Boolean = true
) {
    companion object
}
