package com.atlassian.android.jira.core.common.internal.util.error

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ErrorTypeName
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val LOG_TAG_BREADCRUMB = "Breadcrumb"

private const val TAG_KEY_SCREEN = "screen"
private const val TAG_KEY_ACTION = "action"
private const val TAG_KEY_SUBJECT = "subject"

/**
 * Only an AnalyticErrorType.Error with type OTHER is reported. Any other error type, or an error
 * that is null or not an Error, is ignored.
 */
fun ErrorEventLogger.logOperationalEventError(screen: AnalyticsScreenTypes, action: AnalyticAction) {
    (action.error as? AnalyticErrorType.Error)?.let { error ->
        if (error.type == ErrorTypeName.OTHER) {
            // The caller's frames are prepended to the cause, so the report shows where the event
            // was tracked as well as where it failed.
            logError(
                throwable = error.cause.withCurrentStackTrace(),
                message = "AnalyticErrorType OTHER",
                tags = mapOf(
                    TAG_KEY_SCREEN to screen.screenName,
                    TAG_KEY_ACTION to action.name,
                    TAG_KEY_SUBJECT to action.subject.subject
                )
            )

            Sawyer.safe.i("EventTrackerErrorLogger", "Logging Operational Event error for AnalyticErrorType.OTHER")
        }
    }
}
