/*
 * UI event with action clicked, subject button and subject id openAttachment.
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal class OpenAttachmentClicked : FeedbackEvent.UI("clicked", "button", "openAttachment")
