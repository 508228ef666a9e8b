/*
 * Wraps a user tracker so it always reports under one data use policy and can drive EMAU tracking.
 * Event tracking, aliases, groups and product come from the wrapped tracker, which the constructor
 * re-derives with the policy. Every method that derives a tracker rebuilds this wrapper around the
 * new inner tracker, so the policy, EMAU trackers, user identifier and default screen attributes
 * carry over. startUIViewedEvent and stopUIViewedEvent pass through to every EMAU tracker in the
 * list.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.gas

import com.atlassian.mobilekit.module.analytics.atlassian.ApdexPublisherDelegate
import com.atlassian.mobilekit.module.analytics.atlassian.EMAUEventTracking
import com.atlassian.mobilekit.module.analytics.atlassian.tracking.AtlassianScreenTracker
import com.atlassian.mobilekit.module.analytics.atlassian.tracking.AtlassianUserScreenTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserScreenTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserTracking
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

class AtlassianUserTracker(
    userTracker: UserTracking,
    private val emauEventTrackers: List<EMAUEventTracking>,
    private val userIdentifier: UserIdentifier,
    private val defaultScreenTrackingAttributes: Map<String, Any?>?,
    private val dataUsePolicyIdentifier: DataUsePolicyIdentifier,
) : AtlassianUserTracking {

    // The wrapped tracker always carries this tracker's data use policy.
    private val userTracker: UserTracking = userTracker.replacing(dataUsePolicyIdentifier)
    private val apdexPublishing: ApdexPublisherDelegate by lazy { ApdexPublisherDelegate(this) }

    override val aliases: Map<String, String>
        get() = userTracker.aliases
    override val groups: Map<String, String>
        get() = userTracker.groups

    /**
     * Destinations are added on the inner tracker and the result is wrapped again; the new
     * wrapper's constructor reapplies this tracker's policy.
     */
    override fun addDestinations(destinations: Set<Destination>): AtlassianUserTracking =
        userTracker.addDestinations(destinations)
            .let { userTrack ->
                AtlassianUserTracker(
                    userTrack,
                    emauEventTrackers,
                    userIdentifier,
                    defaultScreenTrackingAttributes,
                    dataUsePolicyIdentifier
                )
            }

    /**
     * The product changes on the inner tracker, and the new wrapper then reapplies the current
     * policy, so a product change never drops it.
     */
    override fun replacing(product: Product): AtlassianUserTracking =
        userTracker.replacing(product)
            .let { userTrack ->
                AtlassianUserTracker(
                    userTrack,
                    emauEventTrackers,
                    userIdentifier,
                    defaultScreenTrackingAttributes,
                    dataUsePolicyIdentifier
                )
            }

    /**
     * The inner tracker is not changed here: the new wrapper's constructor calls replacing with
     * the new policy on it, so tracked events and EMAU calls use the same policy.
     */
    override fun replacing(dataUsePolicyIdentifier: DataUsePolicyIdentifier): AtlassianUserTracking =
        AtlassianUserTracker(
            userTracker,
            emauEventTrackers,
            userIdentifier,
            defaultScreenTrackingAttributes,
            dataUsePolicyIdentifier
        )

    override fun track(eventName: String, properties: Map<String, Any>?) {
        userTracker.track(eventName, properties)
    }

    override fun product(): Product = userTracker.product()

    /**
     * Each EMAU tracker gets the user, the current product, the given properties, the policy, and
     * the aliases and groups read from the inner tracker at call time; with an empty list nothing
     * happens.
     */
    override fun startUIViewedEvent(properties: Map<String, Any>) {
        emauEventTrackers.forEach { uiViewEvent ->
            uiViewEvent.startTrackingEMAU(
                userIdentifier,
                product(),
                properties,
                dataUsePolicyIdentifier,
                aliases,
                groups
            )
        }
    }

    /**
     * Stops every EMAU tracker in list order; no user data is passed.
     */
    override fun stopUIViewedEvent() {
        emauEventTrackers.forEach { uiViewEvent ->
            uiViewEvent.stopTrackingEMAU()
        }
    }

    override fun screenTracker(screen: String): AtlassianScreenTracking =
        AtlassianScreenTracker(this, screen, defaultScreenTrackingAttributes)

    /**
     * Unlike screenTracker, this builds the user-level screen tracker, also around this wrapper.
     */
    override fun userScreenTracker(screen: String): AtlassianUserScreenTracking =
        AtlassianUserScreenTracker(this, screen, defaultScreenTrackingAttributes)
}
