package com.atlassian.android.jira.core.common.internal.util.error

import com.atlassian.mobilekit.infrastructure.logging.LoggingPriority
import com.atlassian.mobilekit.infrastructure.logging.SafeLogTree

private const val TAG_KEY_LOG_TAG = "logTag"
private const val DATA_KEY_PRIORITY = "priority"

/**
 * The production log: errors and failed assertions are reported through [ErrorEventLogger] (with
 * their throwable, or the message alone); information and warnings become breadcrumbs that later
 * reports carry. Verbose and debug messages are dropped.
 */
class MobilekitReportingTree : SafeLogTree() {

    override fun isLoggable(priority: LoggingPriority): Boolean = priority >= LoggingPriority.INFO

    override fun log(priority: LoggingPriority, tag: String?, message: String, t: Throwable?) {
        if (priority >= LoggingPriority.ERROR) {
            val tags = tag?.let { mapOf(TAG_KEY_LOG_TAG to it) }.orEmpty()
            if (t != null) {
                ErrorEventLogger.logError(t, message, tags)
            } else {
                ErrorEventLogger.logError(message, tags)
            }
        } else {
            val data = mapOf(DATA_KEY_PRIORITY to priority.name) + tag?.let { mapOf(TAG_KEY_LOG_TAG to it) }.orEmpty()
            ErrorEventLogger.recordBreadcrumb(message, data)
        }
    }

    override fun recordBreadcrumb(message: String, attributes: Map<String, String>) {
        ErrorEventLogger.recordBreadcrumb(message, attributes)
    }
}
