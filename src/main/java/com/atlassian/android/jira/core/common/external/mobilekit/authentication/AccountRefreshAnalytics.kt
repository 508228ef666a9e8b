/*
 * Records the outcome of an account refresh as a single operational Updated event on the ACCOUNT
 * subject. The event carries either the classified error or NoError.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker

/**
 * Tracks a refresh of the signed-in accounts' sites, failed when [error] is given.
 */
internal fun JiraV3EventTracker.trackRefreshAccount(error: Throwable?) {
    // The screen is always Unknown, since nothing here knows the caller's screen. A null error
    // becomes NoError, so success and failure share one action shape: trackRefreshAccount(null)
    // sends Updated(ACCOUNT, NoError).
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.Unknown,
        action = AnalyticAction.Updated(
            AnalyticSubject.ACCOUNT,
            error?.analyticErrorType() ?: AnalyticErrorType.NoError
        )
    )
}
