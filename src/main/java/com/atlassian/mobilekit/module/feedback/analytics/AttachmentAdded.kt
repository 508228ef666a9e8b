/*
 * Track event for an added attachment, with its type sent lowercased under "type".
 */
package com.atlassian.mobilekit.module.feedback.analytics

import java.util.Locale

internal class AttachmentAdded(type: AttachmentType) : FeedbackEvent.Track("added", "attachment", mapOf("type" to type.toString().lowercase(Locale.ROOT)))
