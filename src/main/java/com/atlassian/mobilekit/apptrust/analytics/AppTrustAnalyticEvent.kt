/*
 * Event template: eventType picks the logging path in AppTrustAnalytics, and the other fields fill
 * the logged action.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal data class AppTrustAnalyticEvent(
    val action: AppTrustAnalyticAction,
    val actionSubject: AppTrustAnalyticActionSubject,
    val actionSubjectId: AppTrustAnalyticActionSubjectId,
    val eventType: AppTrustAnalyticEventType)
