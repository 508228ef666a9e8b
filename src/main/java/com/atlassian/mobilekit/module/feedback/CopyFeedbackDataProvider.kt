package com.atlassian.mobilekit.module.feedback

/**
 * A copy of the passed in [feedbackDataProvider] that replaces the [customerInformation]'s email with the
 * email passed in as a parameter.
 *
 * @param feedbackDataProvider the provider to copy the values from
 * @param email the overriding email address to use
 * @param canBeContacted used when the provider has no customer information
 */
internal class CopyFeedbackDataProvider(feedbackDataProvider: FeedbackDataProvider?, email: String, canBeContacted: Boolean = false) : FeedbackDataProvider {
    override val additionalDescription: String = feedbackDataProvider?.additionalDescription ?: ""
    override val issueType: JiraIssueType = feedbackDataProvider?.issueType ?: JiraIssueType.BUG
    override val customFieldsData: Map<String, Any> = feedbackDataProvider?.customFieldsData ?: emptyMap()
    /**
     * Email always comes from the parameter, never from the provider. Every other field falls back
     * on its own when the provider or its customer information is null. The canBeContacted
     * parameter applies only then, and it defaults to false.
     */
    override val customerInformation: CustomerInformation = CustomerInformation(
        email = email,
        accountId = feedbackDataProvider?.customerInformation?.accountId ?: CustomerInformation.empty.accountId,
        instanceUrl = feedbackDataProvider?.customerInformation?.instanceUrl ?: CustomerInformation.empty.instanceUrl,
        darkMode = feedbackDataProvider?.customerInformation?.darkMode ?: CustomerInformation.empty.darkMode,
        canBeContacted = feedbackDataProvider?.customerInformation?.canBeContacted ?: canBeContacted,
        feedbackGroupId = feedbackDataProvider?.customerInformation?.feedbackGroupId ?: "defaultFeedbackGroupId",
        components = feedbackDataProvider?.customerInformation?.components ?: CustomerInformation.empty.components
    )
}
