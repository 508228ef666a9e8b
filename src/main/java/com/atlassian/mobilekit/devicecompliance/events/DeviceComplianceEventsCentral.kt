/*
 * Keeps compliance events per stream id as a map of sorted sets inside one state flow, and acts as
 * the channel that posts go to. A post rebuilds the whole map on the main dispatcher and keeps at
 * most one event per id in the target stream. Clearing empties a single stream. Readers get a
 * cached per-stream state flow derived from the map.
 */
package com.atlassian.mobilekit.devicecompliance.events

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceAssertions
import java.util.SortedSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DeviceComplianceEventsCentral(
    val dispatcherProvider: DispatcherProvider
) : EventChannel {

    /**
     * Replaced wholesale on each change rather than mutated in place.
     */
    private val _flowEvents: MutableStateFlow<HashMap<String, SortedSet<Event>>> = MutableStateFlow(hashMapOf())
    private val flowEvents = _flowEvents.asStateFlow()

    // One shared state per stream id, so repeated calls reuse the same collector.
    private val eventsDataByStream = HashMap<String, StateFlow<SortedSet<Event>>>()

    val globalState = object : ComplianceState {
        override fun getEventsData(eventStreamId: String): StateFlow<SortedSet<Event>> {
            return synchronized(eventsDataByStream) {
                eventsDataByStream.getOrPut(eventStreamId) {
                    // Starts collecting at once on an IO scope. Until the first mapping runs, and
                    // for a stream never posted to, the value is an empty EventSet.
                    flowEvents.mapLatest { globalEvents ->
                        globalEvents[eventStreamId] ?: EventSet()
                    }.stateIn(CoroutineScope(dispatcherProvider.io), SharingStarted.Eagerly, EventSet())
                }
            }
        }
    }

    /**
     * The lock covers only launching the coroutine, and the copy and emit run later on the main
     * dispatcher.
     */
    @Synchronized
    override fun postAsync(event: Event, eventStreamId: String) {
        // Copy all streams, dropping any event in this stream with the same id, then add the new event
        CoroutineScope(dispatcherProvider.main).launch {
            val eventsData = HashMap<String, SortedSet<Event>>()
            for (streamEvent in _flowEvents.value) {
                val setEvents = EventSet()
                for (newEvent in streamEvent.value) {
                    if (streamEvent.key == eventStreamId && newEvent.id == event.id) {
                        continue
                    } else {
                        setEvents.add(newEvent)
                    }
                }
                eventsData[streamEvent.key] = setEvents
            }

            // Example: stream a holds X (id BAD_STORAGE) and Y. Posting Z with id BAD_STORAGE to a
            // leaves a with Y and Z, and other streams are copied unchanged. A new stream id gets
            // a fresh set holding only Z.
            eventsData.getOrPut(eventStreamId) {
                EventSet()
            }
            eventsData[eventStreamId]?.add(event)

            _flowEvents.tryEmit(eventsData)
        }
    }

    /**
     * Must be called on the main thread. Other streams are kept, and the target stream becomes an
     * empty set even if it was never posted to.
     */
    override fun clearAll(eventStreamId: String) {
        DeviceComplianceAssertions.assertMainThread("DeviceComplianceEventsCentral.clear")
        _flowEvents.tryEmit(hashMapOf<String, SortedSet<Event>>().also { map ->
            map.putAll(_flowEvents.value)
            map[eventStreamId] = EventSet()
        })
    }

    /**
     * This object serves as its own default channel.
     */
    val defaultEventChannel: EventChannel
        get() = this
}
