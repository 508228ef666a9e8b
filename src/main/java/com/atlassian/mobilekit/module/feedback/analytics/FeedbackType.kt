/*
 * Feedback categories that events send lowercased, for example how_do_i.
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal enum class FeedbackType {
    BUG,
    IMPROVEMENT,
    HOW_DO_I,
}
