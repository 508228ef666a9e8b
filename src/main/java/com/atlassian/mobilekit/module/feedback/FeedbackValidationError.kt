/*
 * Result of checking the feedback email: IncorrectEmail, or None.
 */
package com.atlassian.mobilekit.module.feedback

internal sealed class FeedbackValidationError {
    object IncorrectEmail: FeedbackValidationError()
    object None: FeedbackValidationError()
}
