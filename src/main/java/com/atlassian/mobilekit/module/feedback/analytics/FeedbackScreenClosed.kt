/*
 * Track event with action closed and subject feedback, and no attributes.
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal class FeedbackScreenClosed : FeedbackEvent.Track("closed", "feedback")
