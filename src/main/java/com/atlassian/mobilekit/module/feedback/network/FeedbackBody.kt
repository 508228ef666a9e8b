/*
 * Request payload pairing a request type and embed key with a list of fields.
 */
package com.atlassian.mobilekit.module.feedback.network

internal data class FeedbackBody(
    val requestType: String,
    val embedKey: String,
    val fields: List<RequestField>
)
