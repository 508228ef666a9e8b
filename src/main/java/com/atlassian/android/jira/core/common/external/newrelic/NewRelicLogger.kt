/*
 * Logging contract for custom events and handled exceptions; attributes default to an empty map.
 */
package com.atlassian.android.jira.core.common.external.newrelic

interface NewRelicLogger {
    fun logEvent(
        name: String,
        attributes: Map<String, Any> = emptyMap()
    )

    fun logException(throwable: Throwable, domain: NewRelicLoggingDomain)
}
