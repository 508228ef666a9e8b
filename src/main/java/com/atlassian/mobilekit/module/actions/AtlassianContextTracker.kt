package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking

/**
 * Starts an event of each type in the context that the provider hands out for it.
 */
internal object AtlassianContextTracker {
    fun ui(provider: AnalyticsContextProvider): AtlassianContextTracking = provider.uiContext()

    fun ops(provider: AnalyticsContextProvider): AtlassianContextTracking = provider.operationalContext()

    fun track(provider: AnalyticsContextProvider): AtlassianContextTracking = provider.trackContext()
}
