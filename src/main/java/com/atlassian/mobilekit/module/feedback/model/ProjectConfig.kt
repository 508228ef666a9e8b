/*
 * Pairs an embeddable key with a request type id. Both clients read the key when uploading, and
 * DefaultJsdClient also sends both fields when it creates a request.
 */
package com.atlassian.mobilekit.module.feedback.model

data class ProjectConfig(
    val embeddableKey: String,
    val requestType: String
) {
    companion object {
        private val jiraGlobalFeedbackProjectConfig = ProjectConfig(
            embeddableKey = "<jira-embeddable-key>",
            requestType = "506"
        )

        private val confluenceGlobalFeedbackProjectConfig = ProjectConfig(
            embeddableKey = "<confluence-embeddable-key>",
            requestType = "293"
        )

        /**
         * The only preset in the companion that code outside it can reach, since the other two are
         * private.
         */
        val testProjectConfig = ProjectConfig(
            embeddableKey = "<test-embeddable-key>",
            requestType = "331"
        )
    }
}
