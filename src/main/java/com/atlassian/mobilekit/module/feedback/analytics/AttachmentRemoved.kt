/*
 * Track event for a removed attachment, with its type sent lowercased under "type".
 */
package com.atlassian.mobilekit.module.feedback.analytics

import java.util.Locale

internal class AttachmentRemoved(type: AttachmentType) : FeedbackEvent.Track("removed", "attachment", mapOf("type" to type.toString().lowercase(Locale.ROOT)))
