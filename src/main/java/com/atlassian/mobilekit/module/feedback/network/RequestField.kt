package com.atlassian.mobilekit.module.feedback.network

/**
 * One field of a feedback request: its key and any JSON-serialisable value.
 */
data class RequestField(
    val key: String,
    val value: Any
)
