/*
 * Extension functions on JiraV3EventTracker that report how clearing the GDPR cache went, as
 * operational events. Each one uses the Unknown screen and a Deleted action on the GDPR_CACHE
 * subject. The two success variants differ only in their "expiry" attribute. The failure variant
 * sends no attributes and instead attaches an error type derived from the thrown Throwable.
 */
package com.atlassian.android.jira.core.common.internal.data.pii

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker

/**
 * The "expiry" value "softexpiry" is what separates this event from the hard-expiry one, since
 * both share the same action and subject.
 */
fun JiraV3EventTracker.trackGDRPCacheSoftCleanedSuccess() {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.Unknown,
        action = AnalyticAction.Deleted(subject = AnalyticSubject.GDPR_CACHE),
        attributes = mapOf("expiry" to "softexpiry")
    )
}

fun JiraV3EventTracker.trackGDRPCacheHardCleanedSuccess() {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.Unknown,
        action = AnalyticAction.Deleted(subject = AnalyticSubject.GDPR_CACHE),
        attributes = mapOf("expiry" to "hardexpiry")
    )
}

/**
 * Failure is marked by the error on the Deleted action rather than by an attribute, so this event
 * does not say which expiry kind failed.
 */
fun JiraV3EventTracker.trackGDRPCashCleanedFailure(error: Throwable) {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.Unknown,
        action = AnalyticAction.Deleted(
            subject = AnalyticSubject.GDPR_CACHE,
            error = error.analyticErrorType()
        )
    )
}
