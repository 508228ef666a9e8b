package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent

/**
 * Receives every event that a tracker records.
 */
interface Destination {
    fun track(analyticsEvent: AnalyticsEvent?)
}
