/*
 * Adapts the app's analytics tracking to the feature flag library's context provider. Screen
 * tracking is delegated to a tracker for the unknown screen, and the provider returns that
 * tracker's operational, track and UI contexts.
 */
package com.atlassian.android.jira.core.features.config

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking

/**
 * Because screen tracking is delegated, operational(), track() and ui() below all come from the
 * unknown-screen tracker.
 */
internal class FeatureFlagAnalyticsContextProvider(
    tracking: AtlassianAnalyticsTracking
) : AnalyticsContextProvider, AtlassianScreenTracking by tracking.screenTracker(screen = AnalyticsScreenTypes.unknown.screenName) {
    override fun operationalContext(): AtlassianContextTracking = operational()

    override fun trackContext(): AtlassianContextTracking = track()

    override fun uiContext(): AtlassianContextTracking = ui()
}
