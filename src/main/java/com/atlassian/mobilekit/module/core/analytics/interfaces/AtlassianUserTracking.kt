/*
 * User-bound tracking whose replacing and addDestinations return this same type; it also starts
 * and stops UI viewed events and builds a tracker for each screen name.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.Product

interface AtlassianUserTracking : UserTracking, AtlassianAnalyticsTracking {
    override fun addDestinations(destinations: Set<Destination>): AtlassianUserTracking
    override fun replacing(product: Product): AtlassianUserTracking

    fun startUIViewedEvent(properties: Map<String, Any>)
    fun stopUIViewedEvent()

    fun userScreenTracker(screen: String): AtlassianUserScreenTracking
}
