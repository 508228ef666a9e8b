/*
 * Track event with action selected on feedbackType, carrying the chosen type lowercased under
 * "type".
 */
package com.atlassian.mobilekit.module.feedback.analytics

import java.util.Locale

internal class FeedbackTypeChanged(type: FeedbackType) : FeedbackEvent.Track(
    "selected",
    "feedbackType",
    mapOf("type" to type.toString().lowercase(Locale.ROOT))
)
