package com.atlassian.mobilekit.module.feedback.model

/**
 * @property [projectConfig] [ProjectConfig] is used to configure the JSD project that will be used to
 * construct the feedback requests. It defaults to [ProjectConfig.testProjectConfig].
 *
 * @property [baseUrl] The URL used by the module as a base URL for submitting the feedback to JSD; this needs
 * to correspond to the project used by the [projectConfig].
 *
 * @property [canBeContactedConfig] [canBeContactedConfig] is used to define the properties for
 * JSD's "canBeContacted" field.
 *
 * @property [feedbackTypeConfig] [feedbackTypeConfig] is used to define the properties for the
 * main JSD field that defines a feedback request's type.
 *
 * @property [additionalContextConfig] [additionalContextConfig] is used to define the properties for the
 * additional context request type.
 */
data class JsdApiConfig(
    val projectConfig: ProjectConfig = ProjectConfig.testProjectConfig,
    val baseUrl: String = "https://jsd-widget.example/",
    val canBeContactedConfig: CanBeContactedConfig = CanBeContactedConfig(),
    val feedbackTypeConfig: FeedbackTypeConfig = FeedbackTypeConfig(),
    val additionalContextConfig: AdditionalContextConfig = AdditionalContextConfig(),
) {
    /**
     * Empty companion so callers can declare extension members on JsdApiConfig.Companion, such as
     * factory functions for other project setups, without changing this class.
     */
    companion object
}
