/*
 * Chooses how AppTrustAnalytics logs an event; TRACK events are skipped rather than sent.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal enum class AppTrustAnalyticEventType {
    SCREEN,
    UI,
    TRACK,
    OPERATIONAL,
}
