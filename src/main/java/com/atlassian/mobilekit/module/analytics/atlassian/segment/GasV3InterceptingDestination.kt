/*
 * A base Destination that accepts only analytics events carrying a GasV3BaseEvent under the
 * "SegmentEvent" property and passes them on to subclasses. The public track first filters the
 * event, then calls the six-argument overload. By default that overload drops aliases and groups
 * and calls the abstract four-argument track that subclasses must implement. Subclasses that need
 * aliases or groups override the open overload instead.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.GasV3BaseEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

abstract class GasV3InterceptingDestination : Destination {
    override fun track(analyticsEvent: AnalyticsEvent?) {
        // A null event is ignored without logging.
        analyticsEvent?.let { event ->
            val segmentEvent = event.properties["SegmentEvent"]
            // A present but unsupported user identifier makes the return leave the outer track
            // entirely, so the event is dropped. A null identifier skips this check and is
            // forwarded as null.
            event.userIdentifier?.let { userIdentifier ->
                if (!userIdentifier.isSupportedSegmentUserIdentifier()) {
                    Sawyer.safe.d(TAG, "Not a valid User Identifier")
                    return
                }
            }
            if (segmentEvent is GasV3BaseEvent) {
                track(
                    segmentEvent,
                    event.userIdentifier,
                    event.product,
                    event.dataUsePolicyIdentifier,
                    event.aliases,
                    event.groups,
                )
            } else {
                // Reached when the "SegmentEvent" key is missing or holds something other than a
                // GasV3BaseEvent.
                Sawyer.safe.d(TAG, "Ignoring the event at Segment Destination")
            }
        }
    }

    open fun track(
        event: GasV3BaseEvent,
        userIdentifier: UserIdentifier?,
        product: Product,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        aliases: Map<String, String>,
        groups: Map<String, String>,
    ) {
        // aliases and groups are discarded here, so only an override of this overload can see
        // them.
        track(event, userIdentifier, product, dataUsePolicyIdentifier)
    }

    abstract fun track(
        event: GasV3BaseEvent,
        userIdentifier: UserIdentifier?,
        product: Product,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
    )

    internal companion object {
        private const val TAG = "GasV3InterceptingDestination"
    }
}
