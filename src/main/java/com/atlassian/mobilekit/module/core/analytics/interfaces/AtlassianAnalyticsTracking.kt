/*
 * Extends AnalyticsTracking with a factory that builds a screen tracker from a screen name.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

interface AtlassianAnalyticsTracking : AnalyticsTracking {
    fun screenTracker(screen: String): AtlassianScreenTracking
}
