/*
 * UI event with action clicked, subject button and subject id sendFeedback.
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal class SendFeedbackClicked : FeedbackEvent.UI("clicked", "button", "sendFeedback")
