package com.atlassian.mobilekit.module.analytics.atlassian

import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAnalyticsOrigin
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

/**
 * Hands events and EMAU calls to the Segment destination, which is built on first use. Events are
 * handed on from the locator's executor, off the caller's thread; without a Segment destination
 * they are dropped.
 */
internal class DestinationsHolder(
    private val serviceLocator: ServiceLocator,
    private val isDebug: Boolean,
    private val origin: AtlassianAnalyticsOrigin,
) : Destination, EMAUEventTracking {

    private val segmentDestination: SegmentDestination?
        get() = DestinationFactory.getSegmentDestination(serviceLocator, isDebug, origin)

    override fun track(analyticsEvent: AnalyticsEvent?) {
        serviceLocator.executorToOffloadRequests.execute {
            segmentDestination?.track(analyticsEvent)
        }
    }

    override fun startTrackingEMAU(
        userIdentifier: UserIdentifier,
        product: Product,
        properties: Map<String, Any>,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        aliases: Map<String, String>,
        groups: Map<String, String>
    ) {
        segmentDestination?.startTrackingEMAU(userIdentifier, product, properties, dataUsePolicyIdentifier, aliases, groups)
    }

    override fun stopTrackingEMAU() {
        segmentDestination?.stopTrackingEMAU()
    }
}
