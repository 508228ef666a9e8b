/*
 * Contract for posting events to a given event stream and clearing all of that stream's events.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

interface EventChannel {
    fun postAsync(event: Event, eventStreamId: String)
    fun clearAll(eventStreamId: String)
}
