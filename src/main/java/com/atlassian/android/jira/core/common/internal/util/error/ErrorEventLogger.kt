/*
 * Defines the error-reporting contract and a companion that implements it by forwarding each call
 * to one process-wide logger set by init, so callers can use ErrorEventLogger directly. Until init
 * runs, every forwarded call is silently dropped, though recordBreadcrumb still writes to the
 * debug log first. The logOperationalEventError extension turns analytics failures of type OTHER
 * into error reports tagged with screen, action and subject.
 */
package com.atlassian.android.jira.core.common.internal.util.error

import android.app.Application
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ErrorTypeName
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes

interface ErrorEventLogger {
    fun logError(error: Throwable, message: String? = null, tags: Map<String, String> = emptyMap(), extras: Map<String, Any> = emptyMap())

    fun logError(message: String, tags: Map<String, String> = emptyMap(), extras: Map<String, Any> = emptyMap())

    fun recordBreadcrumb(message: String, data: Map<String, String> = emptyMap())

    fun addTags(tags: Map<String, String>)

    fun addExtras(extras: Map<String, Any>)

    companion object : ErrorEventLogger {
        // Volatile so that callers on other threads see the logger once init publishes it, without
        // taking the lock.
        @Volatile
        private var instance: ErrorEventLogger? = null

        override fun logError(error: Throwable, message: String?, tags: Map<String, String>, extras: Map<String, Any>) {
            instance?.logError(error, message, tags, extras)
        }

        override fun logError(message: String, tags: Map<String, String>, extras: Map<String, Any>) {
            instance?.logError(message, tags, extras)
        }

        override fun recordBreadcrumb(message: String, data: Map<String, String>) {
            // The data map is rendered as key: value pairs; for example, a=1 and b=2 become "a: 1,
            // b: 2" inside the braces.
            Sawyer.unsafe.d("Breadcrumb", "message: $message, data: { ${data.map { "${it.key}: ${it.value}" }.joinToString()} }")

            instance?.recordBreadcrumb(message, data)
        }

        // The elvis to Unit keeps the result Unit when no logger has been set.
        override fun addTags(tags: Map<String, String>) = instance?.addTags(tags) ?: Unit

        override fun addExtras(extras: Map<String, Any>) = instance?.addExtras(extras) ?: Unit

        // Once a logger exists, later calls are ignored, so the first Application passed in wins
        // and Sentry is set up only once through this path.
        fun init(application: Application) {
            synchronized(this) {
                if (instance == null) instance = ApplicationErrorEventLogger(application)
            }
        }
    }
}

private const val LOG_TAG_BREADCRUMB = "Breadcrumb"

private const val TAG_KEY_SCREEN = "screen"
private const val TAG_KEY_ACTION = "action"
private const val TAG_KEY_SUBJECT = "subject"

/**
 * Does nothing unless the action's error is an AnalyticErrorType.Error whose type is OTHER; errors
 * of any other type are not reported.
 */
fun ErrorEventLogger.logOperationalEventError(screen: AnalyticsScreenTypes, action: AnalyticAction) {
    (action.error as? AnalyticErrorType.Error)?.let { error ->
        if (error.type == ErrorTypeName.OTHER) {
            logError(
                error = error.cause.withCurrentStackTrace(),
                message = "AnalyticErrorType OTHER",
                tags = mapOf(
                    TAG_KEY_SCREEN to screen.screenName,
                    TAG_KEY_ACTION to action.name,
                    TAG_KEY_SUBJECT to action.subject.subject
                )
            )

            // A safe-level info log notes that the OTHER error report was made.
            Sawyer.safe.i("EventTrackerErrorLogger", "Logging Operational Event error for AnalyticErrorType.OTHER")
        }
    }
}
