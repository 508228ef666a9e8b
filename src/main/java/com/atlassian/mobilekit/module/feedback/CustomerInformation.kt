package com.atlassian.mobilekit.module.feedback

/**
 * The customer information that is used to identify a customer and where to
 * send feedback.
 */
data class CustomerInformation(
    val email: String,
    val accountId: String,
    val instanceUrl: String,
    val darkMode: String,
    val canBeContacted: Boolean = true,
    val feedbackGroupId: String = "defaultFeedbackGroupId",
    val components: List<String> = emptyList()
) {

    companion object {
        /**
         * Blank placeholder whose fields serve as fallbacks. canBeContacted keeps its default of
         * true.
         */
        val empty = CustomerInformation(
            "",
            "",
            "",
            ""
        )
    }
}
