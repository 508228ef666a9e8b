/*
 * Shared key names for analytics event properties, so every event that reports a value such as
 * duration, error code, user or referrer uses the same key.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

object AnalyticsEventProperties {
    const val INSTANCE = "instance"

    const val DURATION_MS = "duration_ms"

    const val ERROR_CODE = "error_code"

    const val MENTION_COUNT = "mention.count"

    const val PROCESSING_TIME_MS = "processing.time.ms"

    const val TIMESTAMP = "timestamp"

    const val USER = "user"

    const val TRANSITIONED_TO = "transitioned.to"

    const val REFERRER = "referrer"

    const val ERROR_TYPE = "error.type"
}
