package com.atlassian.mobilekit.devicecompliance.events.framework

import java.util.SortedSet
import kotlinx.coroutines.flow.StateFlow

/**
 * Read side of the posted events: the current events of one stream, sorted by [EventId].
 */
interface ComplianceState {
    fun getEventsData(streamId: String): StateFlow<SortedSet<Event>>
}
