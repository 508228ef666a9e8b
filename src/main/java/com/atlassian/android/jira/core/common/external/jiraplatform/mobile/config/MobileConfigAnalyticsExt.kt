/*
 * Records an operational Viewed event for the mobile config subject on an unknown screen, tagged
 * with the error's analytic type.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType

val MOBILE_CONFIG_SUBJECT = AnalyticSubject.MOBILE_CONFIG

/**
 * A null error is reported as NoError; any throwable is mapped through analyticErrorType.
 */
internal fun JiraUserEventTracker.trackConfigLoaded(error: Throwable?) {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.Unknown,
        action = AnalyticAction.Viewed(
            subject = MOBILE_CONFIG_SUBJECT,
            error = error?.analyticErrorType() ?: AnalyticErrorType.NoError,
        )
    )
}
