/*
 * Outcome of a feedback submission: success, or failure carrying its cause.
 */
package com.atlassian.mobilekit.module.feedback.model

sealed class FeedbackResult {
    object Success : FeedbackResult()
    data class Failed(val throwable: Throwable) : FeedbackResult()
}
