/*
 * Contract for a screen that reports its own screen-view analytics.
 */
package com.atlassian.android.jira.core.features.main

interface AnalyticsTrackingScreen {
    fun trackScreen()
}
