package com.atlassian.mobilekit.devicecompliance.events

import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import java.util.TreeSet

/**
 * Sorted by Event's natural ordering; events that compare equal are kept once.
 */
internal class EventSet : TreeSet<Event>() {

    override fun hashCode(): Int {
        return super.hashCode()
    }

    // Two sets are only equal when they are the same instance
    override fun equals(other: Any?): Boolean {
        return this === other
    }
}
