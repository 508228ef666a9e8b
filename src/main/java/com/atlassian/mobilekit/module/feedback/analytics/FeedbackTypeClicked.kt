/*
 * UI event with action clicked, subject button and subject id feedbackType.
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal class FeedbackTypeClicked : FeedbackEvent.UI("clicked", "button", "feedbackType")
