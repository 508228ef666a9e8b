/*
 * Base for trackers that turn an event name and properties into an AnalyticsEvent through the
 * factory, then hand that same event to each destination in turn. The groups, aliases and product
 * are read from the factory on every access and are not cached.
 */
package com.atlassian.mobilekit.module.analytics.core

import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.model.Product

/**
 * Turns each tracked event into an AnalyticsEvent and hands it to every destination.
 */
internal abstract class AnalyticsTracker(
    protected val analyticsEventFactory: AnalyticsEventFactory,
    protected val destinations: Set<Destination>,
) {
    val groups: Map<String, String>
        get() = analyticsEventFactory.groups

    val aliases: Map<String, String>
        get() = analyticsEventFactory.aliases

    open fun product(): Product = analyticsEventFactory.product

    fun track(eventName: String, properties: Map<String, Any>?) {
        val event = analyticsEventFactory.getAnalyticsEvent(eventName, properties)
        destinations.forEach { it.track(event) }
    }
}
