/*
 * Adapts the two screen tracker types to an AnalyticsContextProvider, which hands out the
 * operational, UI and track contexts that events are built in.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

/**
 * Each call forwards to the tracker's operational, ui or track method, so the provider returns
 * whatever the tracker gives at that moment.
 */
fun AtlassianUserScreenTracking.toAnalyticsContextProvider(): AnalyticsContextProvider =
    object : AnalyticsContextProvider {
        override fun operationalContext(): AtlassianContextTracking = operational()

        override fun uiContext(): AtlassianContextTracking = ui()

        override fun trackContext(): AtlassianContextTracking = track()
    }

fun AtlassianScreenTracking.toAnalyticsContextProvider(): AnalyticsContextProvider =
    object : AnalyticsContextProvider {
        override fun operationalContext(): AtlassianContextTracking = operational()

        override fun uiContext(): AtlassianContextTracking = ui()

        override fun trackContext(): AtlassianContextTracking = track()
    }

/**
 * Hands out the context that events of each type are built in.
 */
interface AnalyticsContextProvider {
    fun operationalContext(): AtlassianContextTracking
    fun uiContext(): AtlassianContextTracking
    fun trackContext(): AtlassianContextTracking
}
