/*
 * Chooses how LocalAuthAnalytics logs an event: as a screen view, a UI event or an operational
 * event.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

enum class LocalAuthEventType {
    SCREEN,
    UI,
    OPERATIONAL
}
