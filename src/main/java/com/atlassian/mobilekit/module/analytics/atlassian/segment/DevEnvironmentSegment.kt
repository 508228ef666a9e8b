/*
 * A process-wide ISegment that relays each track and screen call to every registered listener in
 * the order they were added, passing the same arguments unchanged. It reports no identifiers, and
 * listeners can only be added, not removed.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.analytics.atlassian.AnalyticsIdentifiers
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

object DevEnvironmentSegment : ISegment {
    private val listeners = mutableListOf<ISegment>()

    fun addListener(listener: ISegment) {
        // Duplicates are kept, so a listener added twice receives each event twice.
        listeners.add(listener)
    }

    override fun track(
        user: UserIdentifier?,
        eventName: String,
        properties: Map<String, Any>,
    ) {
        // With no listeners registered, track and screen do nothing.
        listeners.forEach { segment ->
            segment.track(user, eventName, properties)
        }
    }

    override fun screen(
        user: UserIdentifier?,
        name: String?,
        properties: Map<String, Any>,
    ) {
        listeners.forEach { segment ->
            segment.screen(user, name, properties)
        }
    }

    override fun getIdentifiers(): AnalyticsIdentifiers? = null
}
