/*
 * Wraps a screen-tracking object as an analytics context provider: the anonymous object's three
 * context methods forward to the receiver's track, operational and ui calls.
 */
package com.atlassian.android.jira.core.features.issue.reactions

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserScreenTracking

fun AtlassianUserScreenTracking.toAnalyticsContextProvider(): AnalyticsContextProvider =
    object : AnalyticsContextProvider {
        // Each call reaches the receiver again, so no context is cached here.
        override fun trackContext(): AtlassianContextTracking = this@toAnalyticsContextProvider.track()
        override fun operationalContext(): AtlassianContextTracking = this@toAnalyticsContextProvider.operational()
        override fun uiContext(): AtlassianContextTracking = this@toAnalyticsContextProvider.ui()
    }
