package com.atlassian.mobilekit.module.feedback.network

/**
 * Body of the feedback collector call: the feedback request as URL-safe base64 JSON.
 */
internal data class FeedbackCollectorData(val data: String)
