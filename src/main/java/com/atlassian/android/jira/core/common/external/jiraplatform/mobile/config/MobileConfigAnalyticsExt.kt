package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config

import com.atlassian.jira.infrastructure.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.jira.infrastructure.analytics.AnalyticsScreenTypes
import com.atlassian.jira.infrastructure.analytics.JiraUserEventTracker
import com.atlassian.jira.infrastructure.analytics.analyticErrorType

val MOBILE_CONFIG_SUBJECT = AnalyticSubject("mobileConfig")

/**
 * A null error records a successful load. Otherwise the error's type is attached to the same
 * Viewed event.
 */
internal fun JiraUserEventTracker.trackConfigLoaded(error: Throwable?) {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.Unknown,
        action = AnalyticAction.Viewed(
            subject = MOBILE_CONFIG_SUBJECT,
            errorType = error?.analyticErrorType(),
            null,
        )
    )
}
