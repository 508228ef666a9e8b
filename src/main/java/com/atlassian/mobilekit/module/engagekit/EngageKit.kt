package com.atlassian.mobilekit.module.engagekit

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

/**
 * Engage Kit shows in-app messages that are triggered by tracked analytics events.
 * It attaches itself to an analytics tracker as an event destination.
 */
interface EngageKit {
    /**
     * Adds this kit as a destination on the tracker and returns the tracker that carries it.
     */
    fun addTracker(tracker: AtlassianAnonymousTracking): AtlassianAnonymousTracking
}
