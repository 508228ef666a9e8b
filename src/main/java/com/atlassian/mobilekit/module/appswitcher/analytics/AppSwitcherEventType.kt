/*
 * Separates screen view events from UI interaction events in analytics.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

enum class AppSwitcherEventType {
    SCREEN,
    UI
}
