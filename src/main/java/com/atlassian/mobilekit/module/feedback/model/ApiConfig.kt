package com.atlassian.mobilekit.module.feedback.model

/**
 * Every field has a default, so ApiConfig() on its own is complete and uses the test project
 * config. The empty companion allows extension factories.
 */
data class ApiConfig(
    val projectConfig: ProjectConfig = ProjectConfig.testProjectConfig,
    val jsdBaseUrl: String = "https://jsd-widget.atlassian.com/",
    val feedbackCollectorBaseUrl: String = "https://api.atlassian.com/feedback-collector-api/",
    val canBeContactedConfig: CanBeContactedConfig = CanBeContactedConfig(),
    val feedbackTypeConfig: FeedbackTypeConfig = FeedbackTypeConfig(),
    val additionalContextConfig: AdditionalContextConfig = AdditionalContextConfig(),
    val useFeedbackCollectorApi: Boolean = true
) {
    companion object
}
