/*
 * UI event with action clicked, subject button and subject id addAttachment.
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal class AddAttachmentClicked : FeedbackEvent.UI("clicked", "button", "addAttachment")
