/*
 * UI event with action clicked, subject button and subject id closeFeedbackScreen.
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal class CloseFeedbackScreenClicked : FeedbackEvent.UI("clicked", "button", "closeFeedbackScreen")
