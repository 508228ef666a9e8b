/*
 * UI event with action clicked, subject button and subject id removeAttachment.
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal class RemoveAttachmentClicked : FeedbackEvent.UI("clicked", "button", "removeAttachment")
