package com.atlassian.mobilekit.module.feedback.commands

/**
 * The value of the feedback type field: the id of the chosen option.
 */
data class FeedbackTypeValue(val id: String)

/**
 * An option or component picked by its id.
 */
data class ValueId(val id: String)
