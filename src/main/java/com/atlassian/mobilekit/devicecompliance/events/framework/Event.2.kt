package com.atlassian.mobilekit.devicecompliance.events.framework

import java.util.SortedSet

/**
 * Extension method to return the first NonCompliantEvent in a SortedSet of events.
 *
 * @return the first [Event.NonCompliantEvent] in the sorted set, or null if there is none.
 */
fun SortedSet<Event>.firstNotCompliantEvent(): Event.NonCompliantEvent? {
    // find walks the set in its sort order, so this returns the earliest-sorted non-compliant
    // event, or null for an empty set.
    return find { it is Event.NonCompliantEvent } as? Event.NonCompliantEvent
}

/**
 * Extension method to return the first ComplianceErrorEvent in a SortedSet of events.
 *
 * @return the first [Event.ComplianceErrorEvent] in the sorted set, or null if there is none.
 */
fun SortedSet<Event>.firstEvaluationErrorEvent(): Event.ComplianceErrorEvent? {
    // Same lookup for error events; any other event types sorted earlier are skipped.
    return find { it is Event.ComplianceErrorEvent } as? Event.ComplianceErrorEvent
}
