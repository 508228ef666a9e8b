/*
 * Holds a field id and three value ids that a feedback request uses, each with a built-in default.
 */
package com.atlassian.mobilekit.module.feedback.model

data class FeedbackTypeConfig(
    val fieldId: String = "customfield_10042",
    val bugTypeValueId: String = "10105",
    val improvementTypeValueId: String = "10107",
    val questionTypeValueId: String = "10108"
) {
    companion object
}
