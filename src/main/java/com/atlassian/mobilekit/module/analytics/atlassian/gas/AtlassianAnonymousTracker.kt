/*
 * Wraps an anonymous analytics tracker. Event tracking, aliases, groups and product come straight
 * from the wrapped tracker. Each method that derives a tracker wraps the result again, so the EMAU
 * trackers and default screen attributes carry over. Adding a user gives a user tracker with the
 * chosen data use policy, and screen trackers are built around this wrapper rather than the inner
 * tracker.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.gas

import com.atlassian.mobilekit.module.analytics.atlassian.ApdexPublisherDelegate
import com.atlassian.mobilekit.module.analytics.atlassian.EMAUEventTracking
import com.atlassian.mobilekit.module.analytics.atlassian.tracking.AtlassianScreenTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserTracking
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

/**
 * All fields are read-only, so every derive method returns a new wrapper and leaves this one as it
 * was.
 */
class AtlassianAnonymousTracker(
    private val anonymousTracking: AnonymousTracking,
    private val emauEventTrackers: List<EMAUEventTracking>,
    private val defaultScreenTrackingAttributes: Map<String, Any?>?,
) : AtlassianAnonymousTracking {

    private val apdexPublishing: ApdexPublisherDelegate by lazy { ApdexPublisherDelegate(this) }

    override val aliases: Map<String, String>
        get() = anonymousTracking.aliases
    override val groups: Map<String, String>
        get() = anonymousTracking.groups

    /**
     * Gets a user tracker from the wrapped tracker and wraps it with the same EMAU trackers and
     * attributes plus the given identifier and policy; the user wrapper's constructor applies that
     * policy to the inner tracker again.
     */
    override fun addUser(
        userIdentifier: UserIdentifier,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
    ): AtlassianUserTracking =
        anonymousTracking.addUser(userIdentifier, dataUsePolicyIdentifier)
            .let { userTrack: UserTracking ->
                AtlassianUserTracker(
                    userTrack,
                    emauEventTrackers,
                    userIdentifier,
                    defaultScreenTrackingAttributes,
                    dataUsePolicyIdentifier
                )
            }

    /**
     * The inner tracker's result is wrapped again, so the returned tracker keeps the EMAU trackers
     * and default attributes.
     */
    override fun addDestinations(destinations: Set<Destination>): AtlassianAnonymousTracking =
        anonymousTracking.addDestinations(destinations)
            .let { atlassianUserTracking ->
                AtlassianAnonymousTracker(atlassianUserTracking, emauEventTrackers, defaultScreenTrackingAttributes)
            }

    override fun track(eventName: String, properties: Map<String, Any>?) {
        anonymousTracking.track(eventName, properties)
    }

    override fun product(): Product = anonymousTracking.product()

    /**
     * The screen tracker gets this wrapper and the default attributes; a null map is passed on
     * unchanged.
     */
    override fun screenTracker(screen: String): AtlassianScreenTracking =
        AtlassianScreenTracker(this, screen, defaultScreenTrackingAttributes)
}
